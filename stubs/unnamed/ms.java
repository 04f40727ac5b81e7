// Stand-in for Google Mobile Ads' LoadAdError under its obfuscated name.
package unnamed;

public class ms extends LoadAdError {
    public ms(int code, String message) {
        super(code, message);
    }

    /** The error every load gets here, as no ad server exists. */
    public static ms noFill() {
        return new ms(NO_FILL, "No fill.");
    }
}
