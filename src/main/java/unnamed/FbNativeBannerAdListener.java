package unnamed;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Listens to the FB native banner that NativeAdManager.loadNativeBanner requests. The request flag is
 * reopened when the request fails or its ad has been shown, so the next call requests again.
 */
public class FbNativeBannerAdListener implements AdListener {

    public FbNativeBannerAdListener(Context context) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        NativeAdManager.nativeBannerRequested = true;
        Log.e("fbnativebanner", "Facebook NativeBanner onError: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e("fbnativebanner", "Facebook NativeBanner onAdLoaded: ");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        NativeAdManager.nativeBannerRequested = true;
    }
}
