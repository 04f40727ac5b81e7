// Stand-in for the Play services Objects helper: equal() compares two values, nulls included.
package unnamed;

import java.util.Objects;

public final class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
