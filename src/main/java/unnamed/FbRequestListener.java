/*
 * Base FB AdListener whose subclasses supply a log tag, an ad kind for messages and the flag to
 * reopen. Errors and impressions both reopen the flag; a load alone does not, so a loaded but
 * unshown ad keeps new requests blocked.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Listens to an FB ad that NativeAdManager requests under a request flag. The flag is reopened
 * when the request fails or its ad has been shown, so the next call requests again.
 */
public abstract class FbRequestListener implements AdListener {
    public final String tag;
    public final String kind;

    public FbRequestListener(String tag, String kind) {
        this.tag = tag;
        this.kind = kind;
    }

    /** Sets the request flag back to true. */
    public abstract void reopenRequest();

    @Override
    public void onError(Ad ad, AdError adError) {
        reopenRequest();
        Log.e(tag, "Facebook " + kind + " onError: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e(tag, "Facebook " + kind + " onAdLoaded: ");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // An impression means the ad has been shown, so a fresh one may now be requested.
        reopenRequest();
    }
}
