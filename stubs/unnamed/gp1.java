// Stand-in for Google Mobile Ads' native-ad listener wrapper (obfuscated).
package unnamed;

public class gp1 {
    public final ay.c a;

    public gp1(ay.c listener) {
        this.a = listener;
    }
}
