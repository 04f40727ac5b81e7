package unnamed;

import com.google.gson.ExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Type adapter factory that excludes anonymous and local classes, plus any class matched by a
 * strategy for that direction. Serialization and deserialization are decided separately.
 */
public final class Excluder implements TypeAdapterFactory, Cloneable {
    public static final Excluder INSTANCE = new Excluder();
    public List<ExclusionStrategy> serializationStrategies = Collections.emptyList();
    public List<ExclusionStrategy> deserializationStrategies = Collections.emptyList();

    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();

        final boolean skipSerialize = excludes(rawType, true);
        final boolean skipDeserialize = excludes(rawType, false);

        // Null tells the caller this factory does not handle the type, so only excluded types get
        // the wrapping adapter.
        if (!skipSerialize && !skipDeserialize) {
            return null;
        }

        return new TypeAdapter<T>() {
            /** The delegate is lazily created because it may not be needed, and creating it may fail. */
            public TypeAdapter<T> delegate;

            @Override public T read(JsonReader in) throws IOException {
                // When reading is excluded, the value is skipped and null is returned in its place.
                if (skipDeserialize) {
                    in.skipValue();
                    return null;
                }
                return delegate().read(in);
            }

            @Override public void write(JsonWriter out, T value) throws IOException {
                if (skipSerialize) {
                    out.nullValue();
                    return;
                }
                delegate().write(out, value);
            }

            // Finds and caches the first adapter from a factory registered after this Excluder in
            // gson (gson's own adapter when this Excluder is not registered there).
            public final TypeAdapter<T> delegate() {
                TypeAdapter<T> d = delegate;
                if (d != null) {
                    return d;
                }
                // Use the first factory registered after this one.
                return delegate = gson.getDelegateAdapter(Excluder.this, type);
            }
        };
    }

    /**
     * Shallow copy: the clone shares both strategy lists with this instance.
     */
    @Override public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(); // Impossible.
        }
    }

    /**
     * Anonymous and local classes are excluded in both directions before any strategy runs. With
     * empty strategy lists, nothing else is excluded.
     */
    public boolean excludes(Class<?> clazz, boolean serialize) {

        if (isAnonymousOrLocal(clazz)) {
            return true;
        }

        List<ExclusionStrategy> list =
                serialize ? serializationStrategies : deserializationStrategies;
        for (ExclusionStrategy exclusionStrategy : list) {
            if (exclusionStrategy.shouldSkipClass(clazz)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Enum types are never treated as anonymous or local, so enum constants declared with a body
     * still pass.
     */
    public final boolean isAnonymousOrLocal(Class<?> clazz) {
        return !Enum.class.isAssignableFrom(clazz)
                && (clazz.isAnonymousClass() || clazz.isLocalClass());
    }

}
