// Stand-in for Facebook Audience Network (com.facebook.ads.NativeAdBase): what NativeAd and
// NativeBannerAd share. No ad server exists, so a load ends in AdError.NO_FILL and the texts stay
// empty.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class NativeAdBase implements Ad {
    protected final Context context;
    protected final String placementId;
    private boolean adLoaded;
    private String advertiserName, adSocialContext, adCallToAction;
    private View registeredView;

    protected NativeAdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        AdError.noFill(this, config.listener);
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdSocialContext() {
        return adSocialContext;
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public boolean hasCallToAction() {
        return adCallToAction != null;
    }

    public String getSponsoredTranslation() {
        // This is a fixed English text, while the real SDK returns it translated for the device
        // language.
        return "Sponsored";
    }

    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnClickListener(null);
            registeredView = null;
        }
    }

    void register(View view, List<View> clickableViews) {
        // No click listener is set here, so onAdClicked and onLoggingImpression never fire, unlike
        // the real SDK.
        registeredView = view;
    }

    /** The load config; it is also its own builder. */
    public static class NativeLoadAdConfig {
        AdListener listener;

        public NativeLoadAdConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
