// Stand-in for Google Mobile Ads' AdListener: onAdFailedToLoad is called when a load fails.
package unnamed;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
