// Stand-in for Google Mobile Ads' AdError: an error code and its message (b).
package unnamed;

public class AdError {
    public final int a;
    public final String b;

    public AdError(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
