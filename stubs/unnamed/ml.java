// Stand-in for Google Mobile Ads' FullScreenContentCallback (obfuscated): a dismissed, b failed to
// show, c shown.
package unnamed;

public abstract class ml {
    public void a() {
    }

    public void b(s0 adError) {
    }

    public void c() {
    }
}
