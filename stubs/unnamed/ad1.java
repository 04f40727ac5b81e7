// Stand-in for Google Mobile Ads' AdLoader client (obfuscated). No ad server exists, so c0 (load)
// ends in the ad listener's failure (a "no fill" error), delivered later on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ad1 {
    private final za1 builder;

    public ad1(za1 builder) {
        this.builder = builder;
    }

    public void c0(tc1 request) {
        AdListenerWrapper wrapper = builder.adListener;
        if (wrapper != null) {
            new Handler(Looper.getMainLooper()).post(() -> wrapper.listener.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }
}
