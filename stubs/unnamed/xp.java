// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (obfuscated): a failed, b loaded.
package unnamed;

public abstract class xp {
    public abstract void a(LoadAdError loadAdError);

    public abstract void b(Object ad);
}
