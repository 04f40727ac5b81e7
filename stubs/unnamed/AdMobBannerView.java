// Stand-in for Google Mobile Ads' banner AdView. No ad server exists, so a load fails with "no fill" and
// the view stays empty; usable in layouts.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdMobBannerView extends FrameLayout {
    private String adUnitId;
    private AdaptiveBannerSize adSize;
    private boolean paused;

    public AdMobBannerView(Context context) {
        super(context);
    }

    public AdMobBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdaptiveBannerSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        // Only logs a no-fill warning later; the SDK's AdView fetches and shows an ad and reports
        // to its listener.
        new Handler(Looper.getMainLooper()).post(
                () -> Log.w("Ads", "Banner " + adUnitId + " failed to load: No fill."));
    }

    public void destroy() {
        removeAllViews();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
