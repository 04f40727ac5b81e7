/*
 * Plain concatenation with no separators added; a null part appears as "null".
 */
package unnamed;

/** Builds a file name from its parts, e.g. "IMG_" + timestamp + ".jpg". */
public class FileNameFormatter {
    public static String format(String prefix, String stamp, String suffix) {
        return prefix + stamp + suffix;
    }
}
