// Stand-in for Google Mobile Ads' AdRequest (obfuscated), built from its builder a.
package unnamed;

public class z0 {
    public final a builder;

    public z0(a builder) {
        this.builder = builder;
    }

    public static class a {
    }
}
