// Stand-in for Facebook Audience Network (com.facebook.ads.NativeAd): a full native ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    private String adBodyText;

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdBodyText() {
        return adBodyText;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        // mediaView, adIconView and clickableViews are ignored, so nothing is drawn or made
        // clickable.
        register(view, clickableViews);
    }
}
