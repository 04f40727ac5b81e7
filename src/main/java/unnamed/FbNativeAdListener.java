package unnamed;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Listens to the FB native ad that NativeAdManager.loadNativeAd requests. The request flag is
 * reopened when the request fails or its ad has been shown, so the next call requests again.
 */
public class FbNativeAdListener implements AdListener {

    public FbNativeAdListener(Context context) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        NativeAdManager.nativeRequested = true;
        Log.e("fbnative", "Facebook Native onError: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("fbnative", "Facebook Native onAdLoaded: ");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        NativeAdManager.nativeRequested = true;
    }
}
