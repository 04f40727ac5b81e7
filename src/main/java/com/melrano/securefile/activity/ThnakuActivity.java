/*
 * Closing screen that offers to return to StartActivity or quit the task, shows a native ad, and
 * fills a banner container. Two image buttons open the same web page in a custom tab. When the
 * stored "FbbannerOrnot" value equals defaultFlag, the banner is a Facebook AdView that falls back
 * to loadAdmobBanner on error. Otherwise AdMobBannerView is loaded directly. onPause, onResume and
 * onDestroy forward the lifecycle to whichever banner views exist, and a pause makes the next
 * onStart reload the native ad slots.
 */
package com.melrano.securefile.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.browser.customtabs.CustomTabsIntent;

import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.melrano.securefile.R;

import unnamed.AdMobBannerView;
import unnamed.AdRequest;
import unnamed.AdaptiveBannerSize;
import unnamed.BaseActivity;
import unnamed.NativeAdManager;

public class ThnakuActivity extends BaseActivity {

    /**
     * Set in onPause and never cleared; it gates the native ad reload in onStart.
     */
    public boolean paused = false;
    public RelativeLayout no, yes;
    public FrameLayout bannerContainert;
    /**
     * Created only when the stored flag picks it and null otherwise, which onDestroy checks.
     */
    public com.facebook.ads.AdView adView21;
    /**
     * Created by loadAdmobBanner, either directly or from adView21's error callback. It is null
     * until then, so onPause and onResume skip it.
     */
    public AdMobBannerView adViewt;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thnaku);


        //advertise
        TemplateView template = findViewById(R.id.my_template);
        RelativeLayout advertiseLayout = findViewById(R.id.ad_rl);
        // NativeAdManager is initialised here, before the loadNativeAd call below uses it.
        NativeAdManager.init(this);

        NativeAdLayout nativeAdLayout = findViewById(R.id.fb_container);
        ImageView admobnatoffline = findViewById(R.id.bannerimg);
        FrameLayout custom1 = findViewById(R.id.framcustom);
        NativeAdManager.loadNativeAd(ThnakuActivity.this, template, advertiseLayout, nativeAdLayout, admobnatoffline, custom1);

        no = findViewById(R.id.no);
        yes = findViewById(R.id.yes);

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener doesn't finish this screen; it only starts StartActivity.
                Intent intent = new Intent(ThnakuActivity.this, StartActivity.class);
                startActivity(intent);
            }
        });
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity.
                finishAffinity();
            }
        });

        findViewById(R.id.imggif1).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    Context context = ThnakuActivity.this;
                    // ORing with 0xff000000 forces full alpha, so the toolbar color is opaque even
                    // if the resource has transparency.
                    builder.toolbarColor = context.getColor(R.color.black) | 0xff000000;
                    // Custom tabs recognise the intent by the presence of the SESSION extra. A
                    // null binder marks it as a custom tab without a connected session. A fresh
                    // intent never has the extra, so this branch always runs.
                    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                        Bundle sessionBundle = new Bundle();
                        sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                        intent.putExtras(sessionBundle);
                    }
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    Integer toolbarColor = builder.toolbarColor;
                    Bundle colorBundle = new Bundle();
                    if (toolbarColor != null) {
                        colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                    }
                    intent.putExtras(colorBundle);
                    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
                    // Setting the package means the tab only opens in that browser. If it is
                    // missing, the launch throws and the catch below just logs it.
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(ThnakuActivity.this, Uri.parse("http://1135.win.qureka.com/"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Same handler as imggif1: same page, same tab settings.
        findViewById(R.id.imggif2).setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    Context context = ThnakuActivity.this;
                    builder.toolbarColor = context.getColor(R.color.black) | 0xff000000;
                    if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                        Bundle sessionBundle = new Bundle();
                        sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
                        intent.putExtras(sessionBundle);
                    }
                    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                    Integer toolbarColor = builder.toolbarColor;
                    Bundle colorBundle = new Bundle();
                    if (toolbarColor != null) {
                        colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
                    }
                    intent.putExtras(colorBundle);
                    intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent(intent, null);
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(ThnakuActivity.this, Uri.parse("http://1135.win.qureka.com/"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bannerContainert = findViewById(R.id.banner_container);
        final SharedPreferences sp = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        // A missing key reads as defaultFlag (0), so the Facebook banner is the default. Any other
        // stored value goes straight to AdMob.
        if (sp.getInt("FbbannerOrnot", defaultFlag) == defaultFlag) {
            try {
                // The placement id comes from preferences, with the fallback string used when none
                // is stored.
                String bannerid = sp.getString("fbbannerid", "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_IDhh");
                // Instantiate an AdView object.
                adView21 = new com.facebook.ads.AdView(this, bannerid,
                        com.facebook.ads.AdSize.BANNER_HEIGHT_50);

                // Add the adView to the ad container.
                bannerContainert.addView(adView21);

                // Create an AdListener.
                com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                        // Fall back to the AdMob banner
                        loadAdmobBanner();
                    }

                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                        // Ad loaded callback
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                        // Ad impression logged callback
                    }
                };

                // Request an ad
                adView21.loadAd(adView21.buildLoadAdConfig().withAdListener(adListener).build());
            } catch (Exception e) {
                // An exception here leaves the container without a banner, since AdMob is only
                // tried from onError or the else branch.
                e.printStackTrace();
            }
        } else {
            loadAdmobBanner();
        }
    }

    public final void loadAdmobBanner() {
        // load admob banner ad
        adViewt = new AdMobBannerView(this);
        SharedPreferences prefs = getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        // The unit id comes from preferences and is "ca" when nothing is stored.
        adViewt.setAdUnitId(prefs.getString("admbannerid", "ca"));
        // Both banners share this container. After a Facebook error, the AdMob view is added
        // alongside the Facebook one, which stays in place.
        bannerContainert.addView(adViewt);

        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in density-independent pixels, truncated. Example: 1080 px at density 2.75 gives
        // 392.7, stored as 392.
        int adWidth = (int) (widthPixels / density);

        // Get Adaptive ad size
        AdaptiveBannerSize adSize = AdaptiveBannerSize.forWidth(this, adWidth);

        // Set the adaptive ad size to the AdView
        adViewt.setAdSize(adSize);

        // Create a new ad request.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);

        // Start loading the ad.
        adViewt.loadAd(request);
    }

    /**
     * Compared in onCreate with the stored "FbbannerOrnot" int to pick the banner source.
     */
    public static final int defaultFlag = 0;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either banner may never have been created, hence the null checks.
        if (adViewt != null) {
            adViewt.destroy();
        }

        if (adView21 != null) {
            adView21.destroy();
        }


    }

    @Override
    public void onPause() {
        paused = true;
        // Only the AdMob banner is paused here and resumed in onResume; the Facebook view only
        // gets destroy.
        if (adViewt != null) {
            adViewt.pause();
        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (adViewt != null) {
            adViewt.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first onStart after onCreate is skipped, since onCreate already loaded the native
        // ad.
        if (paused) {
            NativeAdManager.backBigNative(ThnakuActivity.this, findViewById(R.id.my_template), findViewById(R.id.ad_rl), findViewById(R.id.fb_container), findViewById(R.id.bannerimg), findViewById(R.id.framcustom));
            NativeAdManager.backSmallNative(ThnakuActivity.this, findViewById(R.id.my_template2), findViewById(R.id.fram_fbnative2));
        }
    }
}
