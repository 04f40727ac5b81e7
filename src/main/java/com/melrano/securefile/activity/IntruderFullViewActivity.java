/*
 * Shows the PhotoItem list from the launching intent in a full-screen, swipeable pager, opened at
 * the passed position, with back and share buttons and ad slots. onCreate loads a native ad into
 * two layout slots and picks a banner source from the "USER PREFS" value "FbbannerOrnot". A value
 * of 0 tries the com.facebook.ads banner first and falls back to loadAdMobBanner when that banner
 * reports a load error. Any other value goes straight to loadAdMobBanner. Lifecycle callbacks
 * pause, resume and destroy whichever banner exists, onStart refreshes the native slot after a
 * pause, and back press routes through NativeAdManager before finishing.
 */
package com.melrano.securefile.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;
import com.melrano.securefile.R;

import java.util.ArrayList;

import unnamed.AdaptiveBannerSize;
import unnamed.AdMobBannerView;
import unnamed.AdRequest;
import unnamed.BaseActivity;
import unnamed.NativeAdManager;
import unnamed.PhotoItem;
import unnamed.PhotoPagerAdapter;
import unnamed.ShareClickListener;

/**
 * The activity is passed to PhotoPagerAdapter as its third argument, but its own onClick is empty.
 */
public class IntruderFullViewActivity extends BaseActivity implements View.OnClickListener {

    public ViewPager viewPager;
    public View topView;
    public ImageView shareButton;
    /**
     * Page index to open on, read from the intent's "postion" extra and defaulting to
     * DEFAULT_INDEX (0).
     */
    public int currentPosition;

    public static final int DEFAULT_INDEX = 0;
    public ArrayList<PhotoItem> photoItems = new ArrayList<>();

    /**
     * Set on the first onPause and never cleared, so every onStart after any pause reloads the
     * native slot.
     */
    public boolean paused = false;
    public AdMobBannerView adMobBanner;
    public AdView fbBannerView;
    public FrameLayout bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features such as no-title must be requested before setContentView, so this order
        // must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_intruder_fullview);

        NativeAdManager.init(this);

        TemplateView adLayout = this.findViewById(R.id.my_template2);
        NativeAdLayout nativeAdLayout = findViewById(R.id.fram_fbnative2);
        NativeAdManager.loadNativeBanner(this, adLayout, nativeAdLayout);


        currentPosition = getIntent().getIntExtra("postion", DEFAULT_INDEX);
        // Expects an ArrayList<PhotoItem> stored under "photoItems"; it replaces the field's
        // initial empty list.
        photoItems = (ArrayList<PhotoItem>) getIntent().getSerializableExtra("photoItems");

        topView = findViewById(R.id.view_topview);
        shareButton = findViewById(R.id.iv_share);

        View backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        viewPager = findViewById(R.id.view_pager);
        PhotoPagerAdapter photoPagerAdapter = new PhotoPagerAdapter(this, photoItems, this);
        viewPager.setAdapter(photoPagerAdapter);
        // Called after setAdapter so that the pager has pages to position on.
        viewPager.setCurrentItem(currentPosition);
        shareButton.setOnClickListener(new ShareClickListener(this));
        bannerContainer = findViewById(R.id.banner_container);
        SharedPreferences sharedPref = getSharedPreferences("USER PREFS", MODE_PRIVATE);

        // An unset "FbbannerOrnot" also reads as 0, so the Facebook banner path is the default.
        if (sharedPref.getInt("FbbannerOrnot", 0) == 0) {

            try {


                SharedPreferences sp = getSharedPreferences("USER PREFS", MODE_PRIVATE);
                // The placement id comes from "fbbannerid"; the literal is used only when no id is
                // stored.
                String placementId = sp.getString("fbbannerid", "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_IDhh");


                fbBannerView = new AdView(IntruderFullViewActivity.this, placementId, AdSize.BANNER_HEIGHT_50);


                bannerContainer.addView(fbBannerView);
                AdListener adListener = new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The fallback banner is added to the same bannerContainer, and the failed
                        // Facebook view stays attached in it.
                        loadAdMobBanner();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                };


                fbBannerView.loadAd(
                        fbBannerView.buildLoadAdConfig()
                                .withAdListener(adListener)
                                .build());
            } catch (Exception e) {
                // Exceptions from building or loading the banner are only logged, and no fallback
                // banner is loaded in this case.
                e.printStackTrace();
            }
        } else {
            loadAdMobBanner();
        }

    }

    /**
     * Sizes an adaptive banner to the screen width in density-independent pixels and reads the
     * unit id from "admbannerid".
     */
    public final void loadAdMobBanner() {

        adMobBanner = new AdMobBannerView(this);
        SharedPreferences sp = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        String unitID = sp.getString("admbannerid", "ca");
        adMobBanner.setAdUnitId(unitID);
        bannerContainer.addView(adMobBanner);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to dp, truncating: for example, 1080 px at density 2.75 gives (int)
        // 392.7 = 392.
        int adWidth = (int) (widthPixels / density);
        // Adaptive Banner Sizes
        AdaptiveBannerSize adaptiveAdSize = AdaptiveBannerSize.forWidth(this, adWidth);
        adMobBanner.setAdSize(adaptiveAdSize);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);
        adMobBanner.loadAd(adRequest);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onBackPressed() {
        // Back press finishes only inside the onAdComplete callback, while the on-screen back
        // button finishes at once.
        NativeAdManager.showActivityAd(this, new NativeAdManager.AdCompleteListener() {
            @Override
            public void onAdComplete() {
                finish();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either banner field may still be null, because each one is created only on its own path.
        if (adMobBanner != null) {
            adMobBanner.destroy();
        }
        if (fbBannerView != null) {
            fbBannerView.destroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // paused is false on the first start, so the native ad requested in onCreate is not
        // requested again.
        if (paused) {
            TemplateView adLayout = this.findViewById(R.id.my_template2);
            FrameLayout nativeAdLayout = findViewById(R.id.fram_fbnative2);
            NativeAdManager.backSmallNative(this, adLayout, nativeAdLayout);
        }
    }

    @Override
    public void onPause() {
        // The flag is set before the banner is paused and before super.onPause runs.
        paused = true;

        if (adMobBanner != null) {
            adMobBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adMobBanner != null) {
            adMobBanner.resume();
        }
    }

}
