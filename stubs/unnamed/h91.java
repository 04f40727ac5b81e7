// Stand-in for Google Mobile Ads' AdListener wrapper (obfuscated).
package unnamed;

public class h91 {
    public final t0 a;

    public h91(t0 listener) {
        this.a = listener;
    }
}
