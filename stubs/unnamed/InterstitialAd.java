// Stand-in for Google Mobile Ads' InterstitialAd. No ad server exists, so a load ends in the
// callback's failure (a "no fill" error), delivered later on the main looper.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class InterstitialAd {
    /** Loads an interstitial for adUnitId. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
    }

    /** Sets the full-screen callback. */
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    /** Shows the ad over activity. */
    public abstract void show(Activity activity);
}
