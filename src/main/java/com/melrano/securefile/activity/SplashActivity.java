/*
 * Shows an animated splash screen, seeds a default set of site shortcuts on the first run only,
 * and six seconds later replaces itself with StartActivity. The three string arrays are read
 * together by index to build the shortcuts, which are stored in a map keyed by URL. The delayed
 * launch is posted on the handler field, which onDestroy clears, so leaving early cancels it.
 */
package com.melrano.securefile.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrano.securefile.R;

import java.util.LinkedHashMap;

import unnamed.AppPreferences;
import unnamed.BaseActivity;
import unnamed.NativeAdManager;
import unnamed.ShortcutStorage;
import unnamed.SiteShortcut;

public class SplashActivity  extends BaseActivity {

    public ImageView iconView;
    public TextView titleView;
    public AppPreferences preferences;
    /** Holds the delayed start of the start screen, which onDestroy drops. */
    public Handler handler;

    /**
     * The three arrays are parallel: index i of each describes one shortcut, and the seeding loop
     * is bounded by siteNames, so the other two must be at least as long.
     */
    public String[] siteIcons={"ic_google1", "ic_youtube", "ic_facebook", "ic_instagram", "ic_amazon", "ic_flipcart", "ic_jd"};

    public String[] siteUrls={"https://www.google.com", "https://youtube.com", "https://facebook.com", "https://instagram.com", "https://amazon.com", "https://flipkart.com", "https://www.justdial.com"};

    public String[] siteNames={"Google", "YouTube", "Facebook","Instagram", "Amazon", "Flipkart", "Just dial"};



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        preferences = new AppPreferences(this);

        // Resets the static ad references on NativeAdManager to null before the screen is built.
        NativeAdManager.fbNativeAd = null;
        NativeAdManager.fbInterstitialAd = null;
        NativeAdManager.fbNativeBannerAd = null;
        NativeAdManager.rewardedAd = null;




        iconView = findViewById(R.id.ic);
        titleView = findViewById(R.id.txt);

        AnimatorSet set = new AnimatorSet();

        // The icon rises 200 px into place while fading in over 500 ms; the title below does the
        // same from 75 px over 1000 ms, and both start together.
        set.playTogether(
                ObjectAnimator.ofFloat(iconView, "translationY", 200, 0),
                ObjectAnimator.ofFloat(iconView, "alpha", 0, 1)
        );
        set.setDuration(500);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        set.start();

        AnimatorSet set2 = new AnimatorSet();

        set2.playTogether(
                ObjectAnimator.ofFloat(titleView, "translationY", 75, 0),
                ObjectAnimator.ofFloat(titleView, "alpha", 0, 1)
        );
        set2.setDuration(1000);
        set2.setInterpolator(new AccelerateDecelerateInterpolator());
        set2.start();

        // A missing key reads as true, so a fresh install seeds once; commit writes the false flag
        // synchronously before the handler is posted.
        boolean isFirstTime = preferences.sharedPreferences.getBoolean("isFirstTime", true);

        // Seed the default site shortcuts on first launch
        if (isFirstTime) {
            // LinkedHashMap keeps the array order for the saved shortcuts; a repeated URL would
            // replace the earlier entry.
            LinkedHashMap<String, SiteShortcut> shortcuts = new LinkedHashMap<>();
            for(int i=0;i<siteNames.length;i++) {
                shortcuts.put(siteUrls[i], new SiteShortcut(siteIcons[i], siteUrls[i], siteNames[i]));
            }

            ShortcutStorage.saveShortcuts(getApplicationContext(), shortcuts);
            preferences.editor.putBoolean("isFirstTime", false).commit();
        }



        // onCreate runs on the main thread, so the runnable runs there after 6000 ms.
        handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                startActivity(intent);
                // Finishing keeps the splash off the back stack, so Back from StartActivity does
                // not return here.
                finish();
            }
        }, 6000);

    }

    /** Leaving during the wait (Back) drops the pending start of the start screen. */
    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
