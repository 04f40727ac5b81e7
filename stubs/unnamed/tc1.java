// Stand-in for Google Mobile Ads' AdRequest data (obfuscated).
package unnamed;

public class tc1 {
    public final sc1 a;

    public tc1(sc1 builder) {
        this.a = builder;
    }
}
