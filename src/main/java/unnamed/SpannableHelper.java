/*
 * Four names for one factory: the other three call startBuilder, which returns a plain
 * StringBuilder with no spans. A null text throws NullPointerException.
 */
package unnamed;

/** A StringBuilder started with a text; the callers name it startBuilder, newBuilder, create and start. */
public class SpannableHelper {
    public static StringBuilder startBuilder(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder newBuilder(String text) {
        return startBuilder(text);
    }

    public static StringBuilder create(String text) {
        return startBuilder(text);
    }

    public static StringBuilder start(String text) {
        return startBuilder(text);
    }
}
