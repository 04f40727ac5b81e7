/*
 * Drives the ad code through real screens under Robolectric, where every ad load ends in no fill.
 * The tests check which banners, house promos and interstitial fallbacks appear. Static
 * NativeAdManager flags and stored preferences outlive a single test, so tests set the values they
 * rely on first. The helpers next and largeSlot shorten screen changes and native-ad loads, and
 * ExpiredAd stands for an interstitial that cannot be shown.
 */
package com.melrano.securefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.browser.customtabs.CustomTabsIntent;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.melrano.securefile.activity.FirstActivity;
import com.melrano.securefile.activity.PrivacyPolicyActivity;
import com.melrano.securefile.activity.SplashDefaultActivity;
import com.melrano.securefile.activity.StartActivity;
import com.melrano.securefile.adsworld.AppOpenManager;
import com.melrano.securefile.multipleimageselect.activities.AlbumSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import unnamed.AdError;
import unnamed.AdMobBannerView;
import unnamed.FullScreenContentCallback;
import unnamed.InterstitialAd;
import unnamed.NativeAdManager;

/** The ads as the screens use them: no ad server exists, so every load ends in no fill. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {

    /** The start screen's large slot shows the house banner; a tap opens the promo in a custom tab. */
    @Test
    public void houseBannerOpensPromoInCustomTab() {
        // With default preferences, a fresh start shows the house banner in the large slot.
        StartActivity start = Screens.start();
        FrameLayout slot = start.findViewById(R.id.framcustom);
        assertEquals(View.VISIBLE, slot.getVisibility());
        ImageView banner = slot.findViewById(R.id.gamebanner);
        // The drawable's source resource must be one of NativeAdManager.bannerImages, whichever
        // one was picked.
        int art = shadowOf(banner.getDrawable()).getCreatedFromResId();
        assertTrue(Arrays.stream(NativeAdManager.bannerImages).anyMatch(id -> id == art));
        banner.performClick();
        // The tap starts a view intent for the promo address; the session extra is what marks it
        // as a custom tab.
        Intent tab = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("http://1135.win.qureka.com/", tab.getDataString());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    /** Privacy: the Facebook banner's no fill brings the AdMob banner (or AdMob at once). */
    @Test
    public void privacyBannerFallsBackToAdMob() {
        StartActivity start = Screens.start();
        start.findViewById(R.id.ivPrivacy).performClick();
        // The screen is reached through the privacy icon, so the banner loads as it does on a real
        // visit.
        PrivacyPolicyActivity privacy = Screens.next(start);
        ViewGroup banners = privacy.findViewById(R.id.banner_container);
        // With default preferences the Facebook banner comes first, and its no fill adds the AdMob
        // banner after it at index 1.
        assertTrue(banners.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(banners.getChildAt(1) instanceof AdMobBannerView);

        // commit writes at once, so the activity built next reads FbbannerOrnot as 1, goes
        // straight to AdMob and ends up with one child.
        prefs().putInt("FbbannerOrnot", 1).commit();
        banners = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get().findViewById(R.id.banner_container);
        assertEquals(1, banners.getChildCount());
        assertTrue(banners.getChildAt(0) instanceof AdMobBannerView);
    }

    /** The albums' back waits for the interstitial, then finishes canceled. */
    @Test
    public void albumsBackFinishesAfterAd() {
        // The fab opens the menu, and its third entry starts the album picker for a result.
        FirstActivity home = Screens.home("1234", "q", "a");
        home.findViewById(R.id.fab).performClick();
        home.findViewById(R.id.fabLayout3).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        // The picker is built from the intent the home screen sent, so it sees the same extras.
        AlbumSelectActivity albums = Robolectric.buildActivity(AlbumSelectActivity.class, pick).setup().get();
        // Back waits for the interstitial attempt; with no fill the attempt ends at once and the
        // picker finishes.
        albums.onBackPressed();
        assertTrue(albums.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(albums).getResultCode());
    }

    /** The app-open manager sees the screens, the process going to the background and back; no fill shows nothing. */
    @Test
    public void appOpenManagerFollowsProcessAndShowsNothingOnNoFill() throws Exception {
        // The manager lives on the application object, so it outlives every screen built here.
        AppOpenManager manager = ((VaultApplication) RuntimeEnvironment.getApplication()).appOpenManager;
        ActivityController<SplashDefaultActivity> launcher = Robolectric.buildActivity(SplashDefaultActivity.class).setup();
        ActivityController<Activity> splash = next(launcher);
        // Waiting 6000 ms lets the splash start its next screen.
        Screens.wait(6000);
        ActivityController<Activity> start = next(splash);
        // Pausing and stopping the only screen puts the process in the background, which the
        // manager records by the end of the wait.
        start.pause().stop();
        Screens.wait(1000);
        assertTrue(manager.isAppInBackground);
        // Coming back makes the restarted screen the manager's current activity, the one an
        // app-open ad would show over.
        start.restart().resume();
        assertSame(start.get(), manager.currentActivity);
        Screens.wait(100);
        // The short wait lets the failed load be logged under tag "Apploadedddd"; afterwards no ad
        // is kept, none is showing and no screen was started.
        assertTrue(ShadowLog.getLogsForTag("Apploadedddd").stream().anyMatch(l -> l.msg.contains("onAppOpenAdFailedToLoad")));
        assertNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(shadowOf(start.get()).getNextStartedActivity());
    }

    /** Each request gate closes while its load runs and its no fill reopens it, so the next load requests again. */
    @Test
    public void noFillReopensRequestGates() {
        // Another test's pending no fill may have been dropped with its looper: open the gates first.
        NativeAdManager.nativeRequested = NativeAdManager.nativeBannerRequested = true;
        NativeAdManager.firstNativeShown = NativeAdManager.secondNativeShown = true;
        NativeAdManager.fbInterstitialLoadable = true;
        PrivacyPolicyActivity a = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        TemplateView template = a.findViewById(R.id.my_template);
        NativeAdLayout fb = a.findViewById(R.id.fb_container);
        NativeAdManager.init(a);
        largeSlot(a);
        NativeAdManager.loadNativeBanner(a, template, fb);
        NativeAd nativeAd = NativeAdManager.fbNativeAd;
        NativeBannerAd bannerAd = NativeAdManager.fbNativeBannerAd;
        // While the loads are pending, every gate is closed.
        assertFalse(NativeAdManager.nativeRequested || NativeAdManager.nativeBannerRequested
                || NativeAdManager.firstNativeShown || NativeAdManager.secondNativeShown
                || NativeAdManager.fbInterstitialLoadable);
        // A second load while the gates are closed must not request again, so the ad objects stay
        // the same.
        largeSlot(a);
        NativeAdManager.loadNativeBanner(a, template, fb);
        assertSame(nativeAd, NativeAdManager.fbNativeAd);
        assertSame(bannerAd, NativeAdManager.fbNativeBannerAd);

        // The wait lets the no-fill callbacks run, which reopens all five gates.
        Screens.wait(100);
        assertTrue(NativeAdManager.nativeRequested && NativeAdManager.nativeBannerRequested
                && NativeAdManager.firstNativeShown && NativeAdManager.secondNativeShown
                && NativeAdManager.fbInterstitialLoadable);
        // With the gates open, the third load creates new ad objects.
        largeSlot(a);
        NativeAdManager.loadNativeBanner(a, template, fb);
        assertNotSame(nativeAd, NativeAdManager.fbNativeAd);
        assertNotSame(bannerAd, NativeAdManager.fbNativeBannerAd);
    }

    /** The house banner shows only while Nativequreka is 1, in either source order (Alternativ). */
    @Test
    public void houseBannerFollowsNativequreka() {
        prefs().putInt("Alternativ", 0).commit();
        // With Alternativ 0 and the other keys at their defaults, the slot shows the house banner
        // as an ImageView.
        FrameLayout slot = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get().findViewById(R.id.framcustom);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertTrue(slot.findViewById(R.id.gamebanner) instanceof ImageView);

        // Both keys are set in one commit; the slot then holds no banner view at all, which is
        // more than just a hidden one.
        prefs().putInt("Alternativ", 1).putInt("Nativequreka", 0).commit();
        slot = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get().findViewById(R.id.framcustom);
        assertNull(slot.findViewById(R.id.gamebanner));
    }

    /** An AdMob interstitial that fails to show (expired) is dropped, so the next eligible call loads anew. */
    @Test
    public void interstitialThatFailsToShowIsDropped() {
        Activity a = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // An array, so the lambdas can count their calls.
        int[] done = {0};
        // Setting the expired ad directly skips loading, which here would only end in no fill.
        NativeAdManager.admobInterstitial = new ExpiredAd();
        NativeAdManager.showMainAd(a, () -> done[0]++);
        // The failed show clears the field, so the next call cannot reuse the dead ad.
        assertNull(NativeAdManager.admobInterstitial);
        NativeAdManager.admobInterstitialSecond = new ExpiredAd();
        NativeAdManager.showActivityAd(a, () -> done[0]++);
        assertNull(NativeAdManager.admobInterstitialSecond);
        // Each continuation ran once even though neither ad was shown.
        assertEquals(2, done[0]);
        NativeAdManager.admobInterstitial = new ExpiredAd();
        // showInterstitial takes no continuation, but it drops the failed ad in the same way.
        NativeAdManager.showInterstitial(a);
        assertNull(NativeAdManager.admobInterstitial);
    }

    /** An interstitial whose show fails at once, as an expired one does. */
    private static class ExpiredAd extends InterstitialAd {
        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            // Fails as soon as the code under test registers its callback, so the test needs no
            // looper run to see the failure.
            callback.onAdFailedToShowFullScreenContent(new AdError(0, "expired"));
        }

        /**
         * Does nothing, so only the failure callback drives the code under test.
         */
        @Override
        public void show(Activity activity) {
        }
    }

    /** Starts what from started last, and closes from as the system does once it has finished. */
    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> next(ActivityController<? extends Activity> from) throws Exception {
        // The class is resolved from the intent's component name, so any screen can be followed
        // without naming it in the test.
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<Activity> to = Robolectric.buildActivity(cls, intent).setup();
        from.pause().stop().destroy();
        return to;
    }

    private static android.content.SharedPreferences.Editor prefs() {
        // Mode 0 is MODE_PRIVATE, and "USER PREFS" is the file the screens read in these tests.
        return RuntimeEnvironment.getApplication().getSharedPreferences("USER PREFS", 0).edit();
    }

    private static void largeSlot(Activity a) {
        // Passes the views found by these ids in the activity's layout, filling the large slot of
        // whatever screen a is.
        NativeAdManager.loadNativeAd(a, a.findViewById(R.id.my_template), (RelativeLayout) a.findViewById(R.id.ad_rl),
                a.findViewById(R.id.fb_container), a.findViewById(R.id.bannerimg), a.findViewById(R.id.framcustom));
    }
}
