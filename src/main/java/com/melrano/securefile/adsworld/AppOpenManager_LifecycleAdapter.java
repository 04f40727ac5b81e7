package com.melrano.securefile.adsworld;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.LifecycleOwner;
import unnamed.MethodCallsLogger;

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
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger l_method) {
        boolean hasLogger = l_method != null;
        // The manager has no any-event handler, so the any-event pass does nothing.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_STOP) {
            if (hasLogger) {
                // Skip the call if it was already made for this event.
                Integer called = l_method.mCalledMethods.get("onAppBackgrounded");
                int calledMask = called != null ? called : 0;
                // Bit 1 marks the ON_STOP handler. The mask is stored before any early return, so
                // a repeat dispatch within the same pass is dropped.
                boolean alreadyCalled = (calledMask & 1) != 0;
                l_method.mCalledMethods.put("onAppBackgrounded", calledMask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            this.appOpenManager.onAppBackgrounded();
        }
    }
}
