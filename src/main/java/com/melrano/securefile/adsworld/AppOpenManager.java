/*
 * Loads a full-screen app-open ad and shows it in step with the app's activity and process
 * lifecycle. fetchAd reads an ad unit id from the "USER PREFS" preferences and runs an
 * AppOpenAdManagerTask to get an AdManager. It starts a load whose callback stores the ad in
 * appOpenAd. showAdIfAvailable shows that ad over currentActivity unless one is already showing;
 * on dismissal it clears the ad and fetches the next one, and when nothing can be shown it fetches
 * instead. The activity callbacks keep currentActivity and isAppInBackground up to date,
 * onAppBackgrounded sets the flag on ON_STOP, and a SplashActivity pause or a flagged resume
 * triggers a show.
 */
package com.melrano.securefile.adsworld;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.internal.Preconditions;

import unnamed.AdClientLog;
import unnamed.AdClientRegistry;
import unnamed.AdError;
import unnamed.AdManager;
import unnamed.AdRequestData;
import unnamed.AdRequestParams;
import unnamed.AdRequestParcelFactory;
import unnamed.AdSizeParcel;
import unnamed.AppOpenAd;
import unnamed.AppOpenAdListener;
import unnamed.AppOpenAdManagerTask;
import unnamed.AppOpenOrientation;
import unnamed.ClientApi;
import unnamed.FullScreenContentCallback;
import unnamed.LoadAdError;
import unnamed.MediationAdapterFactory;

/**
 * Registered both for per-activity callbacks and as a lifecycle observer; the ON_STOP handler
 * reaches it through AppOpenManager_LifecycleAdapter.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Non-null means a loaded ad that has not yet been dismissed; isAdAvailable checks nothing
     * else.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public Activity currentActivity;
    /**
     * Static, so every instance shares it. Only onAdShowedFullScreenContent sets it and only
     * dismissal clears it, so a failed show leaves it unchanged.
     */
    public static boolean isShowingAd = false;
    /**
     * Set true by onAppBackgrounded and briefly during a SplashActivity pause; the created,
     * destroyed, paused, save-state and stopped callbacks all reset it to false.
     */
    public boolean isAppInBackground = false;

    /** The application context that fetchAd loads with; VaultApplication creates and registers this. */
    public final Context context;

    public AppOpenManager(Context context) {
        // The application context outlives any single activity, so later fetches do not depend on
        // the activity that built this manager.
        this.context = context.getApplicationContext();
    }

    /**
     * Request an ad.
     */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            // At most one loaded ad is kept. A load that is still in flight is not tracked, so
            // calls made before onAdLoaded each start a new request.
            return;
        }

        // Kept in a field and also passed into the listener below; onAdLoaded is the only place
        // appOpenAd is filled.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        AppOpenManager.this.appOpenAd = ad;

                        Log.e("Apploadedddd", "fetchad onAppOpenAdLoaded: " );
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Called when an app open ad has failed to load.

                        Log.e("Apploadedddd", "onAppOpenAdFailedToLoad: "+loadAdError.getMessage() );
                    }

                };
        AdRequestParams request = new AdRequestParams();
        request.testDeviceIds.add("YOUR_TEST_DEVICE_ID");
        AdRequestData adRequest = new AdRequestData(request);

        Context ctx = context;
        SharedPreferences pref = ctx.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();

        // The stored ad unit id under "admappid", or the default string when the key is unset.
        String adUnitId = pref.getString("admappid", "ca");
        AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
        // Both checks run before any ad objects are built, so a missing value fails here rather
        // than inside the load.
        Preconditions.checkNotNull(ctx, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        MediationAdapterFactory adapterFactory = new MediationAdapterFactory();
        AdRequestParcelFactory parcelFactory = AdRequestParcelFactory.INSTANCE;
        try {
            AdSizeParcel adSize = AdSizeParcel.appOpen();
            ClientApi clientApi = AdClientRegistry.instance.clientApi;
            // A null result skips the load silently, leaving appOpenAd null.
            AdManager adManager = (AdManager) new AppOpenAdManagerTask(clientApi, ctx, adSize, adUnitId, adapterFactory, 1)
                    .execute(ctx, false);
            AppOpenOrientation orientation = new AppOpenOrientation(1);
            if (adManager != null) {
                adManager.setOrientation(orientation);
                // The listener wraps the callback with the unit id, so load outcomes arrive in
                // onAdLoaded or onAdFailedToLoad above.
                adManager.setAppOpenListener(new AppOpenAdListener(callback, adUnitId));
                adManager.loadAd(parcelFactory.create(ctx, adRequest));
            }
        } catch (RemoteException e) {
            // A RemoteException from the task or any AdManager call ends this fetch with no ad
            // stored; a later showAdIfAvailable fetches again.
            AdClientLog.error("#007 Could not call remote method.", e);
        }
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    /**
     * Show the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        Log.e("AppOpenManager", isAdAvailable() + " showAdIfAvailable: " + isShowingAd);
        // Both conditions are needed: a second show while one is on screen is refused, and an
        // absent ad leads to the fetch in the else branch.
        if (!isShowingAd && isAdAvailable()) {
            Log.e("AppOpenManager", "Will show ad.");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Don't forget to set the ad reference to null so you
                            // don't show the ad a second time.
                            appOpenAd = null;
                            // Resetting the flag lets the next showAdIfAvailable proceed, and
                            // because appOpenAd was just cleared, the fetchAd below passes its
                            // early-return check and loads a fresh ad.
                            isShowingAd = false;

                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            isShowingAd = true;
                        }

                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // currentActivity is the last activity started or resumed, and it becomes null after
            // any activity is destroyed.
            appOpenAd.show(currentActivity);

        } else {
            Log.e("AppOpenManager", "Can not show ad.");
            fetchAd();
        }
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.e("AppOpenManager", "onActivityCreated: " + activity.getClass().getSimpleName());
        isAppInBackground = false;
    }

    public void onActivityDestroyed(Activity activity) {
        // Cleared on any activity's destruction, even one that was not the current activity.
        currentActivity = null;
        Log.e("AppOpenManager", "onActivityDestroyed: " + activity.getClass().getSimpleName());
        isAppInBackground = false;
    }

    public void onActivityPaused(Activity activity) {
        Log.e("AppOpenManager", isAppInBackground + " onActivitypause: " + activity.getClass().getSimpleName());
        // Only an activity whose simple class name is SplashActivity triggers a show on pause. The
        // flag is set true just before the check, so for that activity the show is always
        // attempted.
        if (activity.getClass().getSimpleName().equals("SplashActivity")) {
            isAppInBackground = true;
            Log.e("AppOpenManager", "onActivityPaused: in activity pause mainactivity " + isAppInBackground);
            if (isAppInBackground) {
                showAdIfAvailable();
            }
        }

        // Every pause ends with the flag false, so onActivityResumed sees true only if
        // onAppBackgrounded ran after this point.
        isAppInBackground = false;

    }

    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

        // Example: the app stops, then onAppBackgrounded sets the flag, and the next resume shows
        // the loaded ad, or fetches one if none is loaded.
        if (isAppInBackground) {
            showAdIfAvailable();
        }
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Log.e("AppOpenManager", "onActivitySaveInstanceState: " + activity.getClass().getSimpleName());
        isAppInBackground = false;
    }

    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        Log.e("AppOpenManager", "onActivityStarted: " + activity.getClass().getSimpleName());
    }

    public void onActivityStopped(Activity activity) {
        Log.e("AppOpenManager", "onActivityStopped: " + activity.getClass().getSimpleName());
        isAppInBackground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        // Reached only through the lifecycle adapter on the ON_STOP event of whatever lifecycle
        // this observer is added to.
        isAppInBackground=true;
        Log.e("AppOpenManager", "App in background" );
    }
}
