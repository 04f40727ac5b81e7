// Stand-in for Google Mobile Ads' AdListener (obfuscated): c is called when a load fails.
package unnamed;

public abstract class t0 {
    public void c(LoadAdError loadAdError) {
    }
}
