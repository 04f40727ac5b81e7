// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated). No ad server exists, so a load ends
// in the callback's failure (a "no fill" error), delivered later on the main looper.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class wp {
    /** Loads an interstitial for adUnitId. */
    public static void a(Context context, String adUnitId, AdRequest request, xp callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(LoadAdError.noFill()));
    }

    /** Sets the full-screen callback. */
    public abstract void b(FullScreenContentCallback callback);

    /** Shows the ad over activity. */
    public abstract void d(Activity activity);
}
