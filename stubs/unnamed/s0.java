// Stand-in for Google Mobile Ads' AdError under its obfuscated name.
package unnamed;

public class s0 extends AdError {
    public s0(int code, String message) {
        super(code, message);
    }
}
