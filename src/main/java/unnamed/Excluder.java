package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;

/**
 * Type adapter factory that excludes anonymous and local classes, plus any class matched by a
 * strategy for that direction. Serialization and deserialization are decided separately.
 */
public final class Excluder implements ff0, Cloneable {
    public static final Excluder INSTANCE = new Excluder();
    public List<rg> serializationStrategies = Collections.emptyList();
    public List<rg> deserializationStrategies = Collections.emptyList();

    @Override
    public <T> ef0<T> a(final ln gson, final nf0<T> type) {
        Class<? super T> rawType = type.a;

        final boolean skipSerialize = excludes(rawType, true);
        final boolean skipDeserialize = excludes(rawType, false);

        // Null tells the caller this factory does not handle the type, so only excluded types get
        // the wrapping adapter.
        if (!skipSerialize && !skipDeserialize) {
            return null;
        }

        return new ef0<T>() {
            /** The delegate is lazily created because it may not be needed, and creating it may fail. */
            public ef0<T> delegate;

            @Override public T a(qq in) throws MalformedURLException, UnknownHostException, mu {
                // When reading is excluded, the input is passed to G and null is returned in place
                // of a value.
                if (skipDeserialize) {
                    in.G();
                    return null;
                }
                return delegate().a(in);
            }

            @Override public void b(zq out, T value) throws IOException {
                if (skipSerialize) {
                    out.n();
                    return;
                }
                delegate().b(out, value);
            }

            // Finds and caches the first adapter from a factory listed after this Excluder in
            // gson.c. If this Excluder is not in gson.c, or no later factory accepts the type, it
            // throws IllegalArgumentException.
            public final ef0<T> delegate() {
                ef0<T> d = delegate;
                if (d != null) {
                    return d;
                }
                // Use the first factory registered after this one.
                boolean skipPastFound = false;
                for (ff0 factory : gson.c) {
                    if (!skipPastFound) {
                        if (factory == Excluder.this) {
                            skipPastFound = true;
                        }
                        continue;
                    }
                    d = factory.a(gson, type);
                    if (d != null) {
                        delegate = d;
                        return d;
                    }
                }
                throw new IllegalArgumentException("GSON cannot serialize " + type);
            }
        };
    }

    /**
     * Shallow copy: the clone shares both strategy lists with this instance.
     */
    @Override public Object clone() {
        try {
            return (Excluder) super.clone();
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

        List<rg> list =
                serialize ? serializationStrategies : deserializationStrategies;
        for (rg exclusionStrategy : list) {
            if (exclusionStrategy.a(clazz)) {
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
