// Stand-in for Glide's MultiClassKey: the data, resource and transcode classes of a load path.
package unnamed;

import java.util.Arrays;

public final class ClassKey {
    public final Class<?>[] classes;

    public ClassKey(Class<?>... classes) {
        this.classes = classes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassKey && Arrays.equals(classes, ((ClassKey) o).classes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(classes);
    }
}
