// Stand-in for Google Mobile Ads' ClientApi: makes ad managers. No ad server exists, so each load
// ends in the listener's failure (a "no fill" error), delivered later on the main looper.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ClientApi {
    public AdManager createAppOpenAdManager(Context context, AdSizeParcel adSize, String adUnitId) {
        return new AdManager() {
            private AppOpenAdListener listener;

            @Override
            public void setOrientation(AppOpenOrientation orientation) {
            }

            @Override
            public void setAppOpenListener(AppOpenAdListener appOpenListener) {
                listener = appOpenListener;
            }

            @Override
            public void loadAd(AdRequestData request) {
                AppOpenAdListener l = listener;
                if (l != null) {
                    new Handler(Looper.getMainLooper()).post(
                            () -> l.onAdFailedToLoad(LoadAdError.noFill()));
                }
            }
        };
    }
}
