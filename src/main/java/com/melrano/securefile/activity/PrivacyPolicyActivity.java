/*
 * Shows the privacy policy screen with a native ad and a bottom banner. The banner type is chosen
 * from the "USER PREFS" shared preferences: when "FbbannerOrnot" is 0, which is also the default
 * when the key is missing, a com.facebook.ads banner is loaded with the stored "fbbannerid". A
 * load error on that banner falls back to loadBannerAd, and any other preference value calls
 * loadBannerAd directly; that method builds an AdMobBannerView sized to the screen width in dp.
 * Lifecycle methods pause, resume and destroy whichever banner objects exist. Back press, from the
 * system or the iv_back view, finishes only once NativeAdManager's listener fires.
 */
package com.melrano.securefile.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.melrano.securefile.R;

import unnamed.AdMobBannerView;
import unnamed.AdaptiveBannerSize;
import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.NativeAdManager;

public class PrivacyPolicyActivity extends BaseActivity {
    /**
     * Holds the banner; after a com.facebook.ads load error the AdMobBannerView is added next to
     * the existing view, because that view is not removed.
     */
    public FrameLayout bannerContainer;
    public com.facebook.ads.AdView fbBannerView;
    public static final int initialRetryCount = 0;
    public AdMobBannerView adBannerView;
    /**
     * Set in onPause and not reset in this class, so every onStart after the first pause refreshes
     * the native ad.
     */
    public boolean wasPaused=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        /*Admob and Fb Native Ads Work*/

        NativeAdManager.init(PrivacyPolicyActivity.this);
        NativeAdManager.loadNativeAd(this,findViewById(R.id.my_template),findViewById(R.id.ad_rl),
                findViewById(R.id.fb_container),findViewById(R.id.bannerimg),
                findViewById(R.id.framcustom));
        View back_button = findViewById(R.id.iv_back);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        bannerContainer = findViewById(R.id.banner_container);
        SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        // A missing key reads as 0, so a fresh install takes the com.facebook.ads path.
        final int FbBannerisOrNot = sharedPreferences.getInt("FbbannerOrnot", 0);
        if (FbBannerisOrNot == 0) {
            // Catches only exceptions thrown while the view is built, added or asked to load;
            // those leave the container empty, because the fallback runs only from onError.
            try {
                String fbBannerid = sharedPreferences.getString("fbbannerid", "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_IDhh");

                fbBannerView = new com.facebook.ads.AdView(this, fbBannerid, AdSize.BANNER_HEIGHT_50);
                // The view is added before loading so the ad appears in place once it arrives.
                bannerContainer.addView(fbBannerView);
                AdListener adListener = new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The fallback banner goes into the same container.
                        loadBannerAd();

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Ad loaded callback
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                };

                // Request an ad
                AdView.AdViewLoadConfig loadAdConfig1 = fbBannerView.buildLoadAdConfig().withAdListener(adListener).build();
                fbBannerView.loadAd(loadAdConfig1);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            loadBannerAd();
        }

    }

    @Override
    public void onBackPressed() {
        NativeAdManager.showMainAd(PrivacyPolicyActivity.this, new NativeAdManager.AdCompleteListener() {

            @Override
            public void onAdComplete() {
                PrivacyPolicyActivity.this.finish();
            }
        });

    }

    /**
     * Each call creates and adds a new view and overwrites adBannerView, so later lifecycle calls
     * reach only the newest one.
     */
    public final void loadBannerAd() {
        adBannerView = new AdMobBannerView(this);
        SharedPreferences sharedPreferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        adBannerView.setAdUnitId(sharedPreferences.getString("admbannerid", "ca"));
        bannerContainer.addView(adBannerView);
        // Get ad size according to screen width.
        AdaptiveBannerSize adSize = getAdSize();
        // The size is set before loadAd, which needs it to request a fitting banner.
        adBannerView.setAdSize(adSize);

        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        adBannerView.loadAd(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Null checks are needed because only one banner path may have run.
        if (adBannerView != null) {
            adBannerView.destroy();
        }
        if (fbBannerView != null) {
            fbBannerView.destroy();
        }
    }
    @Override
    public void onPause() {
        // The banner is paused before super.onPause so it stops work while the screen is hidden.
        wasPaused = true;
        if (adBannerView != null) {
            adBannerView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adBannerView != null) {
            adBannerView.resume();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Only the big native ad is refreshed, since this screen never loads the small native
        // banner.
        if(wasPaused) {
            NativeAdManager.backBigNative(this, findViewById(R.id.my_template), findViewById(R.id.ad_rl),
                    findViewById(R.id.fb_container), findViewById(R.id.bannerimg),
                    findViewById(R.id.framcustom));
        }
    }

    // find out appropriate adaptive ad size for the screen width
    private AdaptiveBannerSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        // Converts pixels to dp; for example 1080 pixels at density 3.0 gives an ad width of 360.
        int adWidth = (int) (outMetrics.widthPixels / density);
        // find the best bannser size for the available width
        return AdaptiveBannerSize.forWidth(this, adWidth);
    }

}
