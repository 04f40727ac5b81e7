// Stand-in for Google Mobile Ads' AdLoader client (IAdLoader). No ad server exists, so loadAd ends
// in the ad listener's failure (a "no fill" error), delivered later on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class AdLoaderClient {
    private final AdLoaderBuilder builder;

    public AdLoaderClient(AdLoaderBuilder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequestData request) {
        AdListenerWrapper wrapper = builder.adListener;
        if (wrapper != null) {
            // Always fails with no fill here; the SDK requests an ad from its servers.
            new Handler(Looper.getMainLooper()).post(() -> wrapper.listener.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }
}
