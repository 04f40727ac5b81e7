/*
 * Builds one AppOpenManager for the process at startup and hooks it to two event sources: every
 * activity's lifecycle callbacks, and the whole process's lifecycle through the adapter.
 */
package com.melrano.securefile;

import android.app.Application;

import com.melrano.securefile.adsworld.AppOpenManager;
import com.melrano.securefile.adsworld.AppOpenManager_LifecycleAdapter;

import unnamed.ProcessLifecycleState;

/**
 * The application: creates the app-open ad manager and registers it for every activity's callbacks
 * and, through its lifecycle adapter, for the process going to the background.
 */
public class VaultApplication extends Application {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept in a public field so the one instance can be read from the application object.
        appOpenManager = new AppOpenManager(this);
        registerActivityLifecycleCallbacks(appOpenManager);
        ProcessLifecycleState.addObserver(this, new AppOpenManager_LifecycleAdapter(appOpenManager));
    }
}
