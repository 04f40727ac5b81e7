package unnamed;

public final class TextUtil {

    private TextUtil() {
    }

    /** Starts a message with the given text, for appending the rest. */
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
