// Stand-in for Facebook Audience Network (com.facebook.ads.InterstitialAd). No ad server exists, so
// a load ends in AdError.NO_FILL and the ad never becomes loaded.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean adLoaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        AdError.noFill(this, listener);
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    /** Shows a loaded ad once; with none loaded it returns false. */
    public boolean show() {
        if (!adLoaded) {
            return false;
        }
        // The real SDK reports dismissal only when the user closes the ad, not straight after it
        // is displayed as here.
        adLoaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }

    /** The load config; it is also its own builder. */
    public static class InterstitialLoadAdConfig {
        InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
