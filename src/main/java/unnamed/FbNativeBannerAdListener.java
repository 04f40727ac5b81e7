/*
 * Logs under tag fbnativebanner with kind NativeBanner; reopenRequest sets
 * NativeAdManager.nativeBannerRequested, letting the next loadNativeBanner call request a new
 * banner.
 */
package unnamed;

import android.content.Context;

/**
 * Listens to the FB native banner that NativeAdManager.loadNativeBanner requests (flag
 * nativeBannerRequested).
 */
public class FbNativeBannerAdListener extends FbRequestListener {

    public FbNativeBannerAdListener(Context context) {
        super("fbnativebanner", "NativeBanner");
    }

    @Override
    public void reopenRequest() {
        NativeAdManager.nativeBannerRequested = true;
    }
}
