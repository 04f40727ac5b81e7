// Stand-in for Google Mobile Ads' app-open listener: hands a load's result to its callback.
package unnamed;

public class AppOpenAdListener {
    private final AppOpenAd.AppOpenAdLoadCallback callback;

    public AppOpenAdListener(AppOpenAd.AppOpenAdLoadCallback callback, String adUnitId) {
        this.callback = callback;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        if (callback != null) {
            callback.onAdFailedToLoad(error);
        }
    }
}
