/*
 * Logs under tag fbnative with kind Native, and reopenRequest sets NativeAdManager.nativeRequested
 * so the next load call requests again.
 */
package unnamed;

import android.content.Context;

/** Listens to the FB native ad that NativeAdManager.loadNativeAd requests (flag nativeRequested). */
public class FbNativeAdListener extends FbRequestListener {

    public FbNativeAdListener(Context context) {
        super("fbnative", "Native");
    }

    @Override
    public void reopenRequest() {
        NativeAdManager.nativeRequested = true;
    }
}
