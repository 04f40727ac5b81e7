/*
 * Holds one shared FontTagBuilder created over four font key names.
 */
package unnamed;

public class FontKeys {
    public static final FontTags.FontTagBuilder fontKeys = FontTags.FontTagBuilder.create("fFamily", "fName", "fStyle", "ascent");
}
