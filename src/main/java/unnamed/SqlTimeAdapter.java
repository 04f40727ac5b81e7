/*
 * Converts java.sql.Time to and from JSON strings in 12-hour "hh:mm:ss a" form for Gson; register
 * TIME_FACTORY so Gson uses it for Time values. JSON null maps to Java null both ways.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Adapts sql time by format ("hh:mm:ss a"). */
public final class SqlTimeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory TIME_FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Compares the raw type exactly, so subclasses of Time get no adapter from this
            // factory.
            return typeToken.getRawType() == Time.class
                    ? (TypeAdapter<T>) new SqlTimeAdapter()
                    : null;
        }
    };

    /**
     * Uses the default locale and time zone, so the AM/PM text depends on device settings.
     */
    private final DateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    @Override
    public Time read(JsonReader in) throws IOException {
        // SimpleDateFormat is not thread-safe, so read and write lock this instance around each
        // use.
        synchronized (this) {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            try {
                Date date = timeFormat.parse(in.nextString());
                // With only time fields parsed, the date part is 1 January 1970 in the default
                // zone.
                return new Time(date.getTime());
            } catch (ParseException e) {
                throw new JsonSyntaxException(e);
            }
        }
    }

    @Override
    public void write(JsonWriter out, Time value) throws IOException {
        synchronized (this) {
            out.value(value == null ? null : timeFormat.format(value));
        }
    }
}
