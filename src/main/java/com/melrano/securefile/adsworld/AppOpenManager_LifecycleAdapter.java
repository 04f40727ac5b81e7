package com.melrano.securefile.adsworld;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Dispatches lifecycle events to AppOpenManager by direct calls. ON_STOP is the only event
 * handled.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final AppOpenManager appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The manager has no any-event handler, so the any-event pass does nothing.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_STOP) {
            if (hasLogger) {
                // Skip the call if it was already made for this event.
                // Bit 1 marks the ON_STOP handler. The mask is stored before any early return, so
                // a repeat dispatch within the same pass is dropped.
                if (!logger.approveCall("onAppBackgrounded", 1)) {
                    return;
                }
            }
            this.appOpenManager.onAppBackgrounded();
        }
    }
}
