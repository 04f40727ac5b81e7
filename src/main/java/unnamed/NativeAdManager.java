/*
 * Picks, draws and refills interstitial and native ads from two ad networks, keeping every loaded
 * ad in static fields that all screens share. Load methods fill those fields from asynchronous
 * callbacks. Show methods read whichever ad is ready, mark or clear it, and start the next
 * request. Boolean flags (firstNativeShown, secondNativeShown, nativeRequested,
 * nativeBannerRequested, fbInterstitialLoadable) gate new native and FB requests. Counters taken
 * modulo the "AdmShowclick" preference, and modulo 2 when "Alternativ" is 1, decide how often
 * interstitials appear and which network is tried first. Every ad setting is read from the "USER
 * PREFS" SharedPreferences file.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.melrano.securefile.R;

import java.util.ArrayList;
import java.util.Random;

import unnamed.NativeAd.OnNativeAdLoadedListener;

/**
 * Every member is static, so all activities read and write the same ad slots, flags and counters
 * for as long as the process lives.
 */
public class NativeAdManager {

    /**
     * Holds the listener of the latest showActivityAd or showMainAd call. The callbacks read this
     * field rather than their argument, so a newer call replaces the listener that a pending
     * dismissal will notify.
     */
    public static AdCompleteListener adCompleteListener;
    /**
     * loadNativeAd replaces this with a new, not yet loaded instance on each FB request, so
     * readers check isAdLoaded before drawing it.
     */
    public static NativeAd fbNativeAd;
    /**
     * loadNativeBanner replaces this with a new, not yet loaded instance on each FB banner
     * request, so readers check isAdLoaded before drawing it.
     */
    public static NativeBannerAd fbNativeBannerAd;
    /** No rewarded ad is loaded in this app; SplashActivity clears it with the others. */
    public static Object rewardedAd;
    /**
     * inflateFbNative and inflateFbNativeBanner both write this field, so it holds the root view
     * that either one inflated last.
     */
    public static LinearLayout bannerLayout;
    /**
     * The container most recently passed to inflateFbNative.
     */
    public static NativeAdLayout fbNativeAdLayout;
    /**
     * The container most recently passed to inflateFbNativeBanner.
     */
    public static NativeAdLayout fbNativeBannerLayout;
    /**
     * Set only by loadFirstNative's success callback and never cleared here, so the same ad can be
     * drawn again until a newer one replaces it.
     */
    public static unnamed.NativeAd firstNativeAd;
    /**
     * Set only by loadSecondNative's success callback and never cleared here, so the same ad can
     * be drawn again until a newer one replaces it.
     */
    public static unnamed.NativeAd secondNativeAd;
    public static InterstitialAd fbInterstitialAd;
    /**
     * showMainAd and showInterstitial both advance this counter, so their AdmShowclick cadence is
     * shared. showInterstitial also uses its parity to pick which network goes first.
     */
    public static int interShowCounter=0;
    /**
     * Starts true so the first loadNativeAd call makes the FB native request. FbNativeAdListener
     * sets it back to true (FbNativeBannerAdListener does so for nativeBannerRequested).
     */
    public static boolean nativeRequested= true;
    public static boolean nativeBannerRequested= true;
    /**
     * Null means no ad is ready. onAdLoaded fills it, and the show callbacks clear it when the ad
     * is shown or fails to show.
     */
    public static unnamed.InterstitialAd admobInterstitial;
    /**
     * Second interstitial slot with the same null-means-empty rule, filled by
     * loadAdmobInterstitialSecond and shown by showActivityAd, showSecondInterstitial and
     * showSecondADMInterstial.
     */
    public static unnamed.InterstitialAd admobInterstitialSecond;
    public static View nativeView;
    public static View nativeAdView;
    /**
     * Drawables for the local fallback banner. random.nextInt(bannerImages.length) picks an index
     * from 0 to 11, each equally likely.
     */
    public static int[] bannerImages = {
            R.drawable.banner_quiz1,
            R.drawable.banner_quiz2,
            R.drawable.banner_quiz3,
            R.drawable.banner_quiz4,
            R.drawable.banner_quiz5,
            R.drawable.banner_quiz6,
            R.drawable.banner_quiz7,
            R.drawable.banner_quiz8,
            R.drawable.banner_quiz9,
            R.drawable.banner_quiz10,
            R.drawable.banner_quiz11,
            R.drawable.banner_quiz12,

    };
    /**
     * Counts showActivityAd calls only, separate from interShowCounter.
     */
    public static int activityShowCounter = 0;
    /**
     * Used only in log output.
     */
    public static int firstNativeLoadCount=0;
    /**
     * Used only in log output.
     */
    public static int secondNativeLoadCount=0;
    /**
     * True means the first native slot may request again. It starts true, so the first
     * loadFirstNative call requests. A request sets it false, and it becomes true again after the
     * ad is drawn or the load fails.
     */
    public static boolean firstNativeShown=true;
    /**
     * Same rule as firstNativeShown, for the slot that loadSecondNative fills.
     */
    public static boolean secondNativeShown=true;
    /**
     * Its parity alternates the network order in loadNativeAd. It grows only while "Alternativ" is
     * 1.
     */
    public static int nativeCount=0;
    /**
     * Its parity alternates the network order in loadNativeBanner. It is incremented on every
     * call, whatever "Alternativ" holds.
     */
    public static int bannerCount=0;

    /**
     * Shows admobInterstitialSecond on every AdmShowclick-th call and always ends in
     * listener.onAdComplete, either at once or from a callback. AdmShowclick must be at least 1,
     * because 0 makes the modulo throw ArithmeticException. With AdmShowclick = 3, calls 0, 3 and
     * 6 try to show, and calls 1, 2, 4 and 5 complete right away.
     */
    public static void showActivityAd(Activity activity, AdCompleteListener listener) {
        // The callbacks created below read the static field, so it must be set before show is
        // called.
        adCompleteListener = listener;

        SharedPreferences prefs = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        int temp = activityShowCounter;
        SharedPreferences.Editor edit = prefs.edit();
        // With the default of 1, temp % 1 is always 0, so every call is eligible to show.
        int AdmShowclick = prefs.getInt("AdmShowclick", 1);
        if (temp % AdmShowclick == 0) {
            Log.e("jkhnfjkhnk", "inner AdShowActivityQue: " + activityShowCounter);
            // If no ad is ready, the caller is released at once and a load starts for a later
            // call.
            if (admobInterstitialSecond!=null){
                admobInterstitialSecond.show(activity);
                admobInterstitialSecond.setFullScreenContentCallback(new FullScreenContentCallback(){

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Dismissal and a failure to show call onAdComplete. Being shown only clears the field.
                        adCompleteListener.onAdComplete();
                        Log.e("TadmobadsimpAG","The ad was dismissed. inter is null = "+(admobInterstitialSecond==null));
                        // loadAdmobInterstitialSecond returns at once while the field is non-null,
                        // so this reload only starts a request if being shown has already cleared it.
                        loadAdmobInterstitialSecond(activity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(unnamed.AdError adError) {
                        // An ad that failed to show is dropped, so the next eligible call loads
                        // a new one.
                        admobInterstitialSecond = null;
                        adCompleteListener.onAdComplete();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        admobInterstitialSecond = null;
                    }
                });
            }
            else {
                // Completing before the load starts means the caller never waits on the network.
                adCompleteListener.onAdComplete();
                loadAdmobInterstitialSecond(activity);
            }
        } else {
            adCompleteListener.onAdComplete();
            Log.e("jkhnfjkhnk", "outer AdShowActivityQue: " + activityShowCounter);
        }
        // The counter grows after the check, so the very first call (counter 0) is always
        // eligible, because 0 % n is 0.
        activityShowCounter += 1;
    }

    public static void showMainAd(Activity activity, AdCompleteListener listener) {
        // Same flow as showActivityAd, but it uses admobInterstitial and interShowCounter. With
        // AdmShowclick = 2, a showInterstitial call at counter 0 leaves counter 1, so a following
        // showMainAd completes without an ad.
        adCompleteListener = listener;

        SharedPreferences prefs = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        int temp = interShowCounter;
        SharedPreferences.Editor edit = prefs.edit();
        int AdmShowclick = prefs.getInt("AdmShowclick", 1);
        // AdmShowclick must be at least 1; a stored 0 makes this modulo throw ArithmeticException.
        if (temp % AdmShowclick == 0) {
            Log.e("jkhnfjkhnk", "inner AdShowActivityQue: " + interShowCounter);
            if (admobInterstitial!=null){
                admobInterstitial.show(activity);
                admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        adCompleteListener.onAdComplete();
                        Log.e("TadmobadsimpAG","The ad was dismissed. inter is null = "+(admobInterstitial==null));
                        // This has no effect unless being shown has already cleared admobInterstitial,
                        // because loadAdmobInterstitial only requests while the field is null.
                        loadAdmobInterstitial(activity);

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(unnamed.AdError adError) {
                        // An ad that failed to show is dropped, so the next eligible call loads
                        // a new one.
                        admobInterstitial = null;
                        adCompleteListener.onAdComplete();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        admobInterstitial = null;
                    }
                });
            }
            else {
                // The listener is released before the load starts, so no ad appears on this call
                // even if the load succeeds quickly.
                adCompleteListener.onAdComplete();
                loadAdmobInterstitial(activity);
            }
        } else {
            adCompleteListener.onAdComplete();
            Log.e("jkhnfjkhnk", "outer AdShowActivityQue: " + activityShowCounter);
        }
        // Incremented on both paths, so skipped calls still count toward the next eligible one.
        interShowCounter += 1;
    }


    // Callback invoked once the ad flow is finished
    public interface AdCompleteListener {
        void onAdComplete();

    }

    /** Set-up for a screen: starts the interstitial loads that its back button shows later. */
    public static void init(Activity activity) {
        // The three slots load independently. Each AdMob load returns at once if its field is
        // already filled, and the FB load returns while its flag is down.
        loadFbInterstitial(activity);
        loadAdmobInterstitial(activity);
        loadAdmobInterstitialSecond(activity);
    }

    /**
     * Goes false when a request starts and stays false until onError or onInterstitialDismissed. A
     * loaded ad waiting to be shown therefore blocks further requests.
     */
    public static boolean fbInterstitialLoadable = true;
    /**
     * A request starts only when the flag is up and no loaded ad exists.
     */
    public static void loadFbInterstitial(Context context){
        if(fbInterstitialLoadable) {
            if (fbInterstitialAd == null || !fbInterstitialAd.isAdLoaded()) {

                // Lowered before the request, so repeat calls made while it is in flight return
                // without starting another.
                fbInterstitialLoadable = false;
                SharedPreferences prefs = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                // Placement id from the "fbinterid" preference. The literal is used only when the
                // key is unset.
                String interID =
                        prefs.getString("fbinterid", "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_IDff");

                // The new instance replaces any earlier one in the field at once, even before it
                // loads.
                fbInterstitialAd = new InterstitialAd(context,
                        interID);
                InterstitialAdListener adListener = new InterstitialAdListener() {

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Raising the flag lets the next call retry. The failed instance stays in
                        // the field with isAdLoaded false, so show paths skip it.
                        fbInterstitialLoadable = true;
                        Log.e("Admobintertitial", "Facebook Inter onError: " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.e("Admobintertitial", "Facebook Inter FirstonAdLoaded: ");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Dismissal raises the flag and requests the next ad right away, so a
                        // shown FB ad is replaced without any caller asking.
                        fbInterstitialLoadable = true;
                        loadFbInterstitial(context);
                    }
                };
                // The listener is bound through the load config, so its callbacks apply only to
                // this instance.
                InterstitialAd.InterstitialLoadAdConfig loadAdConfig =
                        fbInterstitialAd
                                .buildLoadAdConfig()
                                .withAdListener(adListener)
                                .build();
                fbInterstitialAd.loadAd(loadAdConfig);


            }
        }
    }

    /**
     * Draws one native ad into the given views, then starts refills. With "Alternativ" 1, an even
     * nativeCount tries firstNativeAd, then FB, then secondNativeAd, and an odd count tries FB,
     * then first, then second. With all three ready, counts 0, 1 and 2 draw first, FB and first.
     * Any other setting always uses first, FB, second.
     */
    public static void loadNativeAd(Context context, TemplateView adContainer, RelativeLayout googleLayout, NativeAdLayout fbLayout, ImageView adLockScreenBackground, FrameLayout similarFrame) {



        Log.e("nativecount", "start NativeLoad: " + nativeCount);
        SharedPreferences prefs = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // "Alternativ" set to 1 turns on the alternating order. Any other value keeps one fixed
        // order.
        int Alternativ = prefs.getInt("Alternativ", 1);
        if (Alternativ==1){
            // Example: nativeCount 4 takes this branch, and 5 takes the FB-first branch below.
            if (nativeCount % 2 == 0) {
                Log.e("nativecount", "Inside NativeLoad: " + nativeCount);
                if (firstNativeAd != null) {
                    adLockScreenBackground.setVisibility(View.GONE);
                    googleLayout.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.VISIBLE);
                    // The view draws firstNativeAd directly. The field is not cleared, so the same
                    // ad stays available until loadFirstNative's callback replaces it.
                    adContainer.setNativeAd(firstNativeAd);
                    fbLayout.setVisibility(View.GONE);
                    similarFrame.setVisibility(View.GONE);
                    Log.e("native_kfdfdf", firstNativeAd + " Firstnativeshow: " + firstNativeLoadCount);
                    // Raising the flag makes loadFirstNative below request a fresh ad in this same
                    // call.
                    firstNativeShown = true;
                }

                else if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
                    // The FB path hides the whole googleLayout, while the other paths show it and
                    // toggle only adContainer.
                    googleLayout.setVisibility(View.GONE);
                    fbLayout.setVisibility(View.VISIBLE);
                    // Rebuilds fbLayout's children each time, so repeated calls do not stack ad
                    // views.
                    inflateFbNative(fbNativeAd, fbLayout);
                    similarFrame.setVisibility(View.GONE);
                    adLockScreenBackground.setVisibility(View.GONE);

                } else if (secondNativeAd != null ) {
                    adLockScreenBackground.setVisibility(View.GONE);
                    googleLayout.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.VISIBLE);
                    adContainer.setNativeAd(secondNativeAd);
                    fbLayout.setVisibility(View.GONE);

                    similarFrame.setVisibility(View.GONE);
                    // Lets loadSecondNative below request a replacement.
                    secondNativeShown=true;
                }
                else {
                    SharedPreferences prefs2 = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = prefs2.edit();
                    // With "Nativequreka" other than 1, no view changes here, so whatever the
                    // container showed before stays on screen.
                    int Nativequreka = prefs2.getInt("Nativequreka", 1);
                    if (Nativequreka==1){
                        similarFrame.setVisibility(View.VISIBLE);
                        adLockScreenBackground.setVisibility(View.GONE);
                        fbLayout.setVisibility(View.GONE);
                        adContainer.setVisibility(View.GONE);
                         // Inflated with no parent, so addView below gives it the frame's default
                         // layout params.
                         View adView =
                                LayoutInflater.from(context)
                                        .inflate(R.layout.layout_qcustom_native, null);
                        // Cleared first so repeated fallbacks show one banner, not a growing
                        // stack.
                        similarFrame.removeAllViews();
                        similarFrame.addView(adView);
                        ImageView qimageview = adView.findViewById(R.id.gamebanner);
                        Random random = new Random();
                        // A new Random is made on each fallback, and the same image can come up
                        // twice in a row.
                        int randomImageResourceId = bannerImages[random.nextInt(bannerImages.length)];

                        qimageview.setImageResource(randomImageResourceId);
                        // The click opens a fixed page in a Custom Tab bound by setPackage to one
                        // browser package. If that package cannot handle the intent, launchUrl
                        // throws and the catch only prints the trace, so the click does nothing.
                        qimageview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    String url = "http://1135.win.qureka.com/";
                                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                    builder.setToolbarColor(ContextCompat.getColor(context, R.color.purple_500));

                                    CustomTabsIntent customTabsIntent = builder.build()

                                            ;

                                    // open the link in Chrome
                                    customTabsIntent.intent.setPackage("com.android.chrome");
                                    customTabsIntent.launchUrl(context, Uri.parse(url));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });



                    }
                }


            } else {
                // Odd nativeCount: FB is tried before either of the other native slots.
                if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
                    googleLayout.setVisibility(View.GONE);
                    inflateFbNative(fbNativeAd, fbLayout);
                    fbLayout.setVisibility(View.VISIBLE);
                    adLockScreenBackground.setVisibility(View.GONE);
                    similarFrame.setVisibility(View.GONE);
                } else if (firstNativeAd != null) {
                    adLockScreenBackground.setVisibility(View.GONE);
                    googleLayout.setVisibility(View.VISIBLE);
                    similarFrame.setVisibility(View.GONE);
                    adContainer.setVisibility(View.VISIBLE);
                    fbLayout.setVisibility(View.GONE);
                    adContainer.setNativeAd(firstNativeAd);

                    Log.e("native_kfdfdf", firstNativeAd + " Firstnativeshow: " + firstNativeLoadCount);
                    firstNativeShown = true;
                } else if (secondNativeAd != null) {

                    adLockScreenBackground.setVisibility(View.GONE);
                    googleLayout.setVisibility(View.VISIBLE);
                    adContainer.setVisibility(View.VISIBLE);

                    adContainer.setNativeAd(secondNativeAd);
                    similarFrame.setVisibility(View.GONE);
                    fbLayout.setVisibility(View.GONE);

                    secondNativeShown=true;

                }else {
                    SharedPreferences prefs2 = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = prefs2.edit();
                    int Nativequreka = prefs2.getInt("Nativequreka", 1);
                    // Same fallback as the even branch: it shows the random banner only when
                    // "Nativequreka" is 1.
                    if (Nativequreka==1){
                        similarFrame.setVisibility(View.VISIBLE);
                        adLockScreenBackground.setVisibility(View.GONE);
                        fbLayout.setVisibility(View.GONE);
                        adContainer.setVisibility(View.GONE);
                        View adView =
                                LayoutInflater.from(context)
                                        .inflate(R.layout.layout_qcustom_native, null);
                        similarFrame.removeAllViews();
                        similarFrame.addView(adView);
                        ImageView qimageview = adView.findViewById(R.id.gamebanner);
                        Random random = new Random();
                        int randomImageResourceId = bannerImages[random.nextInt(bannerImages.length)];

                        qimageview.setImageResource(randomImageResourceId);
                        qimageview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    String url = "http://1135.win.qureka.com/";
                                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                    builder.setToolbarColor(ContextCompat.getColor(context, R.color.purple_500));

                                    CustomTabsIntent customTabsIntent = builder.build()

                                            ;

                                    // open the link in Chrome
                                    customTabsIntent.intent.setPackage("com.android.chrome");
                                    customTabsIntent.launchUrl(context, Uri.parse(url));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                }
            }
            // Incremented only inside the "Alternativ" 1 branch, so its parity stays frozen while
            // that setting is off.
            nativeCount++;
            Log.e("nativecount", "Outer NativeLoad: " + nativeCount);

        }else {
            // Fixed order: first native, FB native, second native, then the fallback banner.
            if (firstNativeAd != null) {
                adLockScreenBackground.setVisibility(View.GONE);
                googleLayout.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);
                adContainer.setNativeAd(firstNativeAd);
                fbLayout.setVisibility(View.GONE);
                similarFrame.setVisibility(View.GONE);
                Log.e("native_kfdfdf", firstNativeAd + " Firstnativeshow: " + firstNativeLoadCount);
                firstNativeShown = true;
            } else  if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
                googleLayout.setVisibility(View.GONE);
                inflateFbNative(fbNativeAd, fbLayout);
                fbLayout.setVisibility(View.VISIBLE);
                adLockScreenBackground.setVisibility(View.GONE);
                similarFrame.setVisibility(View.GONE);
            } else if (secondNativeAd != null ) {
                adLockScreenBackground.setVisibility(View.GONE);
                googleLayout.setVisibility(View.VISIBLE);
                adContainer.setVisibility(View.VISIBLE);

                adContainer.setNativeAd(secondNativeAd);
                similarFrame.setVisibility(View.GONE);
                fbLayout.setVisibility(View.GONE);
                secondNativeShown=true;
            } else {
                SharedPreferences prefs2 = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = prefs2.edit();
                int Nativequreka = prefs2.getInt("Nativequreka", 1);
                // Same fallback banner as the alternating branches, gated by "Nativequreka".
                if (Nativequreka==1){
                    similarFrame.setVisibility(View.VISIBLE);
                    adLockScreenBackground.setVisibility(View.GONE);
                    adContainer.setVisibility(View.GONE);
                    fbLayout.setVisibility(View.GONE);
                    View adView =
                            LayoutInflater.from(context)
                                    .inflate(R.layout.layout_qcustom_native, null);
                    similarFrame.removeAllViews();
                    similarFrame.addView(adView);
                    ImageView qimageview = adView.findViewById(R.id.gamebanner);
                    Random random = new Random();
                    int randomImageResourceId = bannerImages[random.nextInt(bannerImages.length)];

                    qimageview.setImageResource(randomImageResourceId);
                    qimageview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                String url = "http://1135.win.qureka.com/";
                                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                builder.setToolbarColor(ContextCompat.getColor(context, R.color.purple_500));

                                CustomTabsIntent customTabsIntent = builder.build()

                                        ;

                                // open the link in Chrome
                                customTabsIntent.intent.setPackage("com.android.chrome");
                                customTabsIntent.launchUrl(context, Uri.parse(url));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });



                }

            }
        }



        // The refills run after drawing, so flags raised above take effect in this same call.
        loadFirstNative(context);
        loadSecondNative(context);
        // The FB native is requested only while this flag is set; FbNativeAdListener sets
        // nativeRequested back to true when the request fails or its ad is shown.
        if (nativeRequested) {
            // Lowered so later calls skip the FB request until FbNativeAdListener raises it again.
            nativeRequested =false;

            SharedPreferences prefs2 = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = prefs2.edit();


                // Placement id from the "fbnativeid" preference. The literal is used only when the
                // key is unset.
                String NativeID =
                        prefs2.getString("fbnativeid", "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_IDff");

                // Replacing the field at once means fbNativeAd.isAdLoaded() is false until this
                // request completes, so the FB branch is skipped meanwhile.
                fbNativeAd = new NativeAd(context, NativeID);
            // The listener is given the context so it can act after the load finishes.
            FbNativeAdListener adListener = new FbNativeAdListener(context);
                NativeAd.NativeLoadAdConfig loadAdConfig =
                        fbNativeAd
                                .buildLoadAdConfig()
                                .withAdListener(adListener)
                                .build();
                // Asynchronous: the result reaches FbNativeAdListener, not this method.
                fbNativeAd.loadAd(loadAdConfig);






        }

    }


    /**
     * Requests the second native slot only while secondNativeShown is true, lowering it first.
     * Success only replaces secondNativeAd and leaves the flag down, so no new request starts
     * until a draw marks the ad shown. Failure raises the flag so the next call retries.
     */
    public static void loadSecondNative(Context context) {



        if (secondNativeShown) {
            secondNativeShown=false;
        SharedPreferences prefs = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Ad unit id from the "admnativeid2" preference. The literal is used only when the key is
        // unset.
        String AdmobNativeID =
                prefs.getString("admnativeid2","ca");

        // build the native ad loader for this unit id
        ClientApi clientApi = AdClientRegistry.instance.clientApi;
        MediationAdapterFactory adapterFactory = new MediationAdapterFactory();
        // The builder is made with the shared client API and a mediation adapter factory for this
        // unit id.
        AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderTask(clientApi, context, AdmobNativeID, adapterFactory)
                .execute(context, false);

        // Each loaded ad overwrites secondNativeAd, and the earlier one is no longer referenced
        // here.
        OnNativeAdLoadedListener nativeAdListener = new OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(unnamed.NativeAd nativeAd) {
                //replace by the global object
                Log.e("nativeload", "SecondonNativeAdLoaded: ");
                secondNativeAd = nativeAd;
            }
        };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.setNativeAdListener(new NativeAdListenerWrapper(nativeAdListener));
        } catch (RemoteException e) {
            AdClientLog.warn("Failed to add google native ad listener", e);
        }

        // Only failure is handled. Raising the flag lets the next caller retry.
        AdListener adListener =
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        secondNativeShown=true;
                    }



                };
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdClientLog.warn("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Only an exception from build reaches the fallback below.
            adLoader = new AdLoader(context, loaderBuilder.build(), AdRequestParcelFactory.INSTANCE);
        } catch (RemoteException e) {
            AdClientLog.error("Failed to build AdLoader.", e);
            // Falling back keeps adLoader non-null, so the load step below always has a loader.
            adLoader = new AdLoader(context, new AdLoaderClient(new FallbackAdLoaderBuilder()), AdRequestParcelFactory.INSTANCE);
        }

        // Used only in log output.
        secondNativeLoadCount++;
        Log.e("native_kfdfdf","SecondnativeLoad: "+secondNativeLoadCount);

        // The request carries one fixed testDeviceIds entry, the same one loadFirstNative uses.
        AdRequestParams request = new AdRequestParams();
        request.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequestData adRequest = new AdRequestData(request);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            // Asynchronous: the ad or the failure arrives through the two listeners set above.
            adLoader.client.loadAd(adLoader.requestFactory.create(adLoader.context, adRequest));
        } catch (RemoteException e) {
            AdClientLog.error("Failed to load ad.", e);
        }
        }
    }

    /**
     * Draws a small native ad and refills the slots. With "Alternativ" 1, an even bannerCount
     * tries the FB banner, then secondNativeAd, then firstNativeAd, and an odd count tries second,
     * FB, first. Any other setting uses second, FB, first. Unlike loadNativeAd there is no
     * fallback banner, so with nothing ready the views stay as they were.
     */
    public static void loadNativeBanner(Context context, TemplateView templateView,NativeAdLayout nativeAdLayout) {



        SharedPreferences prefs = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int Alternativ = prefs.getInt("Alternativ", 1);
        if (Alternativ == 1) {
            if (bannerCount % 2 == 0) {
                // Example: bannerCount 0 tries FB first, and bannerCount 1 takes the branch below,
                // which tries second first.
                if (fbNativeBannerAd != null && fbNativeBannerAd.isAdLoaded()) {
                    nativeAdLayout.setVisibility(View.VISIBLE);
                    templateView.setVisibility(View.GONE);
                    inflateFbNativeBanner(fbNativeBannerAd, nativeAdLayout);

                } else if (secondNativeAd != null) {
                    nativeAdLayout.setVisibility(View.GONE);
                    templateView.setVisibility(View.VISIBLE);
                    templateView.setNativeAd(secondNativeAd);
                    // Raising the flag makes loadSecondNative below request a replacement in this
                    // call.
                    secondNativeShown=true;

                } else if (firstNativeAd != null) {
                    templateView.setVisibility(View.VISIBLE);
                    templateView.setNativeAd(firstNativeAd);
                    nativeAdLayout.setVisibility(View.GONE);
                    Log.e("native_kfdfdf", firstNativeAd + " Firstnativeshow: " + firstNativeLoadCount);
                    // Raising the flag makes loadFirstNative at the end request a replacement.
                    firstNativeShown = true;
                }
            }else {

                if (secondNativeAd != null) {
                    nativeAdLayout.setVisibility(View.GONE);
                    templateView.setVisibility(View.VISIBLE);
                    templateView.setNativeAd(secondNativeAd);
                    secondNativeShown=true;

                } else if (fbNativeBannerAd != null && fbNativeBannerAd.isAdLoaded()) {
                    nativeAdLayout.setVisibility(View.VISIBLE);
                    templateView.setVisibility(View.GONE);
                    inflateFbNativeBanner(fbNativeBannerAd, nativeAdLayout);

                }else if (firstNativeAd != null) {
                    templateView.setVisibility(View.VISIBLE);
                    templateView.setNativeAd(firstNativeAd);
                    nativeAdLayout.setVisibility(View.GONE);
                    Log.e("native_kfdfdf", firstNativeAd + " Firstnativeshow: " + firstNativeLoadCount);
                    firstNativeShown = true;
                }


            }

        }else {

            // Fixed order when alternation is off: second native, FB banner, first native.
            if (secondNativeAd != null) {
                nativeAdLayout.setVisibility(View.GONE);
                templateView.setVisibility(View.VISIBLE);
                templateView.setNativeAd(secondNativeAd);
                secondNativeShown=true;

            } else if (fbNativeBannerAd != null && fbNativeBannerAd.isAdLoaded()) {
                nativeAdLayout.setVisibility(View.VISIBLE);
                templateView.setVisibility(View.GONE);
                inflateFbNativeBanner(fbNativeBannerAd, nativeAdLayout);

            } else if (firstNativeAd != null) {
                templateView.setVisibility(View.VISIBLE);
                templateView.setNativeAd(firstNativeAd);
                nativeAdLayout.setVisibility(View.GONE);
                Log.e("native_kfdfdf", firstNativeAd + " Firstnativeshow: " + firstNativeLoadCount);
                firstNativeShown = true;
            }
        }

        // Incremented every call, so alternation resumes from the current parity if "Alternativ"
        // changes.
        bannerCount++;

        loadSecondNative(context);

        // The FB banner is requested only while this flag is set; FbNativeBannerAdListener sets
        // nativeBannerRequested back to true when the request fails or its ad is shown.
        if (nativeBannerRequested) {
            // Lowered so later calls skip the request until FbNativeBannerAdListener raises it
            // again.
            nativeBannerRequested = false;
            SharedPreferences prefs2 = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = prefs2.edit();


            // Placement id from the "fbnativebannerid" preference.
            String NativeID =
                    prefs2.getString("fbnativebannerid", "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_I");

            // Replacing the field at once hides any previously loaded banner until this request
            // finishes, because readers check isAdLoaded.
            fbNativeBannerAd = new NativeBannerAd(context, NativeID);
            FbNativeBannerAdListener adListener = new FbNativeBannerAdListener(context);

            NativeBannerAd.NativeLoadAdConfig loadAdConfig =
                    fbNativeBannerAd
                            .buildLoadAdConfig()
                            .withAdListener(adListener)
                            .build();
            fbNativeBannerAd.loadAd(loadAdConfig);




        }


        // Runs last, so a firstNativeAd drawn above is refilled in this same call.
        loadFirstNative(context);


    }

    public static void inflateFbNativeBanner(NativeBannerAd nativeBannerAd, NativeAdLayout nativeAdLayout) {
        // Releases views from any earlier registration of this ad before it is bound to the new
        // layout.
        nativeBannerAd.unregisterView();
        fbNativeBannerLayout=nativeAdLayout;


        LayoutInflater inflater = LayoutInflater.from(nativeAdLayout.getContext());
        // Inflated with attachToRoot false and then added by hand after the container's old
        // children are removed.
        bannerLayout = (LinearLayout) inflater.inflate(R.layout.new_fb_native_banner, fbNativeBannerLayout, false);


        fbNativeBannerLayout.removeAllViews();
        fbNativeBannerLayout.addView(bannerLayout);

        RelativeLayout adChoicesContainer = bannerLayout.findViewById(R.id.ad_choices_container);
        // The ad options view is built for this ad and layout and put first in its container.
        AdOptionsView adOptionsView = new AdOptionsView(nativeAdLayout.getContext(), nativeBannerAd, fbNativeBannerLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        TextView nativeAdTitle = bannerLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = bannerLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = bannerLayout.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = bannerLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = bannerLayout.findViewById(R.id.native_ad_call_to_action);


        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

       ArrayList< View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and call-to-action are clickable. The icon view goes in the media-view
        // slot of the registration.
        nativeBannerAd.registerViewForInteraction(
                bannerLayout, nativeAdIconView, clickableViews);}

    /**
     * Requests only while the field is null. The field stays null until onAdLoaded, so each call
     * before then starts its own request and the latest success sets the field.
     */
    public static void loadAdmobInterstitial(Activity activity) {
        if (admobInterstitial == null) {
            // Create an ad request.
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());

            SharedPreferences prefs = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            // Ad unit id from the "adminterid" preference.
            String AdmobInterID =
                    prefs.getString("adminterid", "ca");


            // Load an ad.
            unnamed.InterstitialAd.load(
                    activity,
                    AdmobInterID,
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            Log.e("Admobintertitial", "Admob Inter onAdFailedToLoad: " + loadAdError.getMessage());

                            // Leaves the slot empty, so the next call to this method retries.
                            admobInterstitial = null;
                        }

                        @Override
                        public void onAdLoaded(unnamed.InterstitialAd ad) {
                            // From here on, the null checks in the show methods treat the slot as
                            // ready.
                            admobInterstitial = ad;
                            Log.e("Admobintertitial", "Admob Inter FirstonAdLoaded: ");

                        }
                    });
        }
    }

    /**
     * Same as loadAdmobInterstitial but for the second slot. It takes a Context and reads the
     * "adminterid2" preference.
     */
    public static void loadAdmobInterstitialSecond(Context context) {
        if (admobInterstitialSecond == null) {
            // Create an ad request.
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());

            SharedPreferences prefs = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = prefs.edit();
            String AdmobInterID =
                    prefs.getString("adminterid2", "ca");


            // Load an ad.
            unnamed.InterstitialAd.load(
                    context,
                    AdmobInterID,
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            Log.e("secadmobadsimp", loadAdError.getMessage());

                            // Leaves the slot empty, so the next call retries.
                            admobInterstitialSecond = null;


                        }

                        @Override
                        public void onAdLoaded(unnamed.InterstitialAd ad) {
                            // Makes the slot ready for showActivityAd, showInterstitial and
                            // showSecondInterstitial.
                            admobInterstitialSecond = ad;
                            Log.e("Admobintertitial", "SecondonAdLoaded: ");

                        }
                    });
        }
    }

    /**
     * Shows at most one interstitial when interShowCounter % AdmShowclick is 0. With AdmShowclick
     * 1, "Alternativ" 1 and all ads ready, counters 0, 1 and 2 show admobInterstitial, FB and
     * admobInterstitial. With AdmShowclick 2, only even counters get through, so the AdMob-first
     * order is always used.
     */
    public static void showInterstitial(Activity activity) {

        int temp = interShowCounter;
        SharedPreferences prefs = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        int showClickCount = prefs.getInt("AdmShowclick", 1);
        // AdmShowclick must be at least 1; 0 makes this modulo throw ArithmeticException.
        if ( temp% showClickCount==0) {
            Log.e("show inter", "showIntertial: ");
            SharedPreferences prefs2 = activity.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = prefs2.edit();
            int alternativ = prefs2.getInt("Alternativ", 1);
            if (alternativ==1) {
                Log.e("show inter", "showIntertial: ");
                if (interShowCounter % 2 == 0) {
                    if (admobInterstitial != null) {
                        // The boolean only decides whether a failure to show is logged.
                        showADMInterstial(activity, false);
                    } else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                        showADMFBInterstial(activity);
                    } else if (admobInterstitialSecond != null) {
                        showSecondADMInterstial(activity);
                    } else {
                        // With every slot empty, this requests FB and admobInterstitial.
                        // showSecondInterstitial then only loads the second slot, because it is
                        // null, so nothing is shown on this call.
                        loadFbInterstitial(activity);
                        loadAdmobInterstitial(activity);
                        showSecondInterstitial(activity);
                    }
                } else {
                    // Odd counter: FB is tried before either AdMob slot.
                    if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                    showADMFBInterstial(activity);
                    } else if (admobInterstitial != null) {
                        showADMInterstial(activity, true);}
                    else if (admobInterstitialSecond != null) {
                        showSecondADMInterstial(activity);
                    } else {
                        loadFbInterstitial(activity);
                        loadAdmobInterstitial(activity);
                        showSecondInterstitial(activity);
                    }
                }

            }else {
                // Fixed order when alternation is off: admobInterstitial, FB, second slot.
                if (admobInterstitial != null) {
                    showADMInterstial(activity, true);
                } else if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                    showADMFBInterstial(activity);
                } else if (admobInterstitialSecond != null) {
                    showSecondADMInterstial(activity);
                } else {
                    loadFbInterstitial(activity);
                    loadAdmobInterstitial(activity);
                    showSecondInterstitial(activity);
                }
            }
        }interShowCounter++;

    }

    /**
     * Requests the first native slot only while firstNativeShown is true, lowering it first.
     * Success replaces firstNativeAd and leaves the flag down until a draw raises it, while
     * failure raises it for a retry. It reads the "admnativeid" preference and otherwise follows
     * loadSecondNative step for step.
     */
    public static void loadFirstNative(Context context) {


        if (firstNativeShown) {
            firstNativeShown = false;
            SharedPreferences prefs = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            String AdmobNativeID =
                    prefs.getString("admnativeid", "ca-app-pub-3940256099942544/2247696110fff");

            // build the native ad loader for this unit id
            ClientApi clientApi = AdClientRegistry.instance.clientApi;
            MediationAdapterFactory adapterFactory = new MediationAdapterFactory();
            AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderTask(clientApi, context, AdmobNativeID, adapterFactory)
                    .execute(context, false);

            OnNativeAdLoadedListener nativeAdListener = new OnNativeAdLoadedListener() {

                @Override
                public void onNativeAdLoaded(unnamed.NativeAd nativeAd) {
                    //replace by the global object
                    Log.e("Firstnativeload", "Firston NativeAdLoaded: ");
                    // Overwrites any earlier ad, which is no longer referenced here.
                    firstNativeAd = nativeAd;


                }
            };
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                loaderBuilder.setNativeAdListener(new NativeAdListenerWrapper(nativeAdListener));
            } catch (RemoteException e) {
                AdClientLog.warn("Failed to add google native ad listener", e);
            }

            AdListener adListener =
                    new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Lets the next loadNativeAd, loadNativeBanner or back call retry.
                            firstNativeShown = true;
                            Log.e("Firstnativeload", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    };
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                loaderBuilder.setAdListener(new AdListenerWrapper(adListener));
            } catch (RemoteException e) {
                AdClientLog.warn("Failed to set AdListener.", e);
            }

            AdLoader adLoader;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoader = new AdLoader(context, loaderBuilder.build(), AdRequestParcelFactory.INSTANCE);
            } catch (RemoteException e) {
                AdClientLog.error("Failed to build AdLoader.", e);
                // Falling back keeps adLoader non-null, so the load step below always has a
                // loader.
                adLoader = new AdLoader(context, new AdLoaderClient(new FallbackAdLoaderBuilder()), AdRequestParcelFactory.INSTANCE);
            }

            firstNativeLoadCount++;

            Log.e("native_kfdfdf","FirstnativeLoad: "+firstNativeLoadCount);

            AdRequestParams request = new AdRequestParams();
            request.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequestData adRequest = new AdRequestData(request);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Asynchronous: the outcome reaches the two listeners above.
                adLoader.client.loadAd(adLoader.requestFactory.create(adLoader.context, adRequest));
            } catch (RemoteException e) {
                AdClientLog.error("Failed to load ad.", e);
            }
        }
    }

    /**
     * The caller must have checked that admobInterstitialSecond is non-null. Dismissal clears and reloads,
     * while a failure to show only clears it.
     */
    private static void showSecondADMInterstial(Activity activity) {
        admobInterstitialSecond.show(activity);
        admobInterstitialSecond.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                Log.e("secadmobadsimp", "onAdDismissedFullScreenContent: ");
                // Clearing before the reload lets loadAdmobInterstitialSecond pass its null check
                // and request a new ad.
                admobInterstitialSecond = null;
                loadAdmobInterstitialSecond(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(unnamed.AdError adError) {
                // No reload happens here. The slot refills only when a later caller asks for a
                // load.
                admobInterstitialSecond = null;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                admobInterstitialSecond = null;
            }
        });
    }

    /**
     * Shows the second slot if it is ready. Otherwise it starts a load and shows nothing, and the
     * caller is not notified either way.
     */
    public static void showSecondInterstitial(Activity activity) {
        if (admobInterstitialSecond != null) {
            admobInterstitialSecond.show(activity);
            admobInterstitialSecond.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing first lets the reload below pass its null check.
                    admobInterstitialSecond = null;
                    loadAdmobInterstitialSecond(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(unnamed.AdError adError) {
                    admobInterstitialSecond = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    admobInterstitialSecond = null;
                }
            });
        } else {
            Log.e("dffdkjfjhdf", "AdmonSecshowIntertial: " + interShowCounter);
            // Only the load is started. An ad that arrives later is not shown by this call.
            loadAdmobInterstitialSecond(activity);
        }
    }

    /**
     * The caller must have checked that admobInterstitial is non-null. logShowFailure only
     * controls the log on a failure to show.
     */
    private static void showADMInterstial(Activity activity, boolean logShowFailure) {
        admobInterstitial.show(activity);
        admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {

                Log.e("secadmobadsimp", "onAdDismissedFullScreenContent: ");
                // Clearing before the reload lets loadAdmobInterstitial pass its null check.
                admobInterstitial = null;
                loadAdmobInterstitial(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(unnamed.AdError adError) {
                if (logShowFailure) {
                    Log.e("secadmobadsimp", "onAdFailedToShowFullScreenContent: ");
                }
                // The slot stays empty until some caller triggers loadAdmobInterstitial.
                admobInterstitial = null;

            }

            @Override
            public void onAdShowedFullScreenContent() {
                admobInterstitial = null;
            }
        });
    }

    /**
     * The caller must have checked fbInterstitialAd.isAdLoaded(). The replacement ad comes from
     * onInterstitialDismissed in loadFbInterstitial, not from this method.
     */
    private static void showADMFBInterstial(Activity activity) {
        Log.e("bhghghgi", "showADMFBInterstial: " + interShowCounter);
        fbInterstitialAd.show();
    }

    /**
     * Draws firstNativeAd, or secondNativeAd if the first is empty, into the template. FB ads are
     * never used here. If both are empty, the views are left unchanged. Both slots are then
     * refilled, and each refill requests only when its flag was raised.
     */
    public static void backSmallNative(Context context,TemplateView nativeAdTemplate, FrameLayout similarLayout) {
        Log.e("backnative", "SmallnativeBack: ");
        if (firstNativeAd != null) {
            nativeAdTemplate.setVisibility(View.VISIBLE);
            nativeAdTemplate.setNativeAd(firstNativeAd);
            similarLayout.setVisibility(View.GONE);
            Log.e("native_kfdfdf", firstNativeAd + " Firstnativeshow: " + firstNativeLoadCount);
            // Raising the flag makes loadFirstNative below fetch a replacement.
            firstNativeShown = true;
        } else if (secondNativeAd != null) {
            nativeAdTemplate.setVisibility(View.VISIBLE);
            nativeAdTemplate.setNativeAd(secondNativeAd);
            similarLayout.setVisibility(View.GONE);
            secondNativeShown = true;
        }
        loadSecondNative(context);

        loadFirstNative(context);
    }

    /**
     * Same as backSmallNative but prefers secondNativeAd over firstNativeAd. It also hides the FB
     * layout and the image view and shows the container.
     */
    public static void backBigNative(Context context,TemplateView nativeAdTemplate, RelativeLayout admobIntertialContainer, NativeAdLayout fbLayout, ImageView imageView, FrameLayout similarLayout) {
        Log.e("backnative", "BignativeBack: ");
        if (secondNativeAd != null) {
            nativeAdTemplate.setVisibility(View.VISIBLE);
            nativeAdTemplate.setNativeAd(secondNativeAd);
            fbLayout.setVisibility(View.GONE);
             imageView.setVisibility(View.GONE);
            admobIntertialContainer.setVisibility(View.VISIBLE);

            similarLayout.setVisibility(View.GONE);

            // Raising the flag makes loadSecondNative below fetch a replacement.
            secondNativeShown = true;
        } else if (firstNativeAd != null) {

            imageView.setVisibility(View.GONE);
            admobIntertialContainer.setVisibility(View.VISIBLE);
            nativeAdTemplate.setVisibility(View.VISIBLE);
            nativeAdTemplate.setNativeAd(firstNativeAd);
            fbLayout.setVisibility(View.GONE);
            similarLayout.setVisibility(View.GONE);
            Log.e("native_kfdfdf", firstNativeAd + " Firstnativeshow: " + firstNativeLoadCount);
            firstNativeShown = true;
        }
        loadSecondNative(context);

        loadFirstNative(context);
    }
    /**
     * Same steps as inflateFbNativeBanner but with the larger new_native_ad_container layout,
     * which adds a body text and a media view.
     */
    public static void inflateFbNative(NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        // Releases views from any earlier registration before the ad is bound to freshly inflated
        // ones.
        nativeAd.unregisterView();


        fbNativeAdLayout=nativeAdLayout;

        LayoutInflater inflater = LayoutInflater.from(nativeAdLayout.getContext());
        // Overwrites the bannerLayout field that inflateFbNativeBanner also uses.
        bannerLayout = (LinearLayout) inflater.inflate(R.layout.new_native_ad_container, fbNativeAdLayout, false);


        fbNativeAdLayout.removeAllViews();
        fbNativeAdLayout.addView(bannerLayout);


        LinearLayout adChoicesContainer = bannerLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(nativeAdLayout.getContext(), nativeAd, fbNativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIconView = bannerLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = bannerLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = bannerLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = bannerLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = bannerLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = bannerLayout.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = bannerLayout.findViewById(R.id.native_ad_call_to_action);




        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText( nativeAd.getAdBodyText());
        nativeAdSocialContext.setText( nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's space, so the layout does not shift when there is no
        // call-to-action.
        nativeAdCallToAction.setVisibility( nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText( nativeAd.getAdCallToAction());
        sponsoredLabel.setText( nativeAd.getSponsoredTranslation());

        ArrayList< View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // The media view and icon view are passed separately. Only the title and call-to-action
        // respond to clicks.
        nativeAd.registerViewForInteraction(bannerLayout, nativeAdMedia, nativeAdIconView, clickableViews);}


}
