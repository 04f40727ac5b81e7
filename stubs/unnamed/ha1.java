// Stand-in for Google Mobile Ads' client registry (obfuscated): f is the instance, b its factory.
package unnamed;

public class ha1 {
    public static final ha1 f = new ha1();
    public final fa1 b = new fa1();
}
