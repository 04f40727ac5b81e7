// Stand-in for Google Mobile Ads' LoadAdError: why a load failed.
package unnamed;

public class LoadAdError extends AdError {
    /** Google's code 3: the server had no ad to serve. No ad server exists here. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error every load gets here, as no ad server exists. */
    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.");
    }
}
