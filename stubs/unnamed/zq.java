// Stand-in for Gson's JsonWriter under its short name, handing on to the real com.google.gson writer;
// n() writes a null value.
package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

public class zq extends JsonWriter {
    public zq(Writer out) {
        super(out);
    }

    public zq n() throws IOException {
        nullValue();
        return this;
    }
}
