// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: the lifecycle of the whole process, worked
// out from the activities' callbacks. ON_START when the first activity starts, ON_STOP 700 ms
// after the last one stops (so a rotation or a switch between screens sends none).
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ProcessLifecycleState implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static final long STOP_DELAY_MS = 700;

    private final GeneratedAdapter observer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dispatchStop = () -> dispatch(Lifecycle.Event.ON_STOP);
    /** The number of activities started now. */
    private int started;
    private boolean stopped = true;
    /** Started while an activity is, created otherwise; observers come through addObserver below. */
    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            throw new UnsupportedOperationException("Use ProcessLifecycleState.addObserver");
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            throw new UnsupportedOperationException();
        }

        @Override
        public State getCurrentState() {
            return stopped ? State.CREATED : State.STARTED;
        }
    };

    private ProcessLifecycleState(GeneratedAdapter observer) {
        this.observer = observer;
    }

    /** Sends the process's events, as app's activities report them, to observer from now on. */
    public static void addObserver(Application app, GeneratedAdapter observer) {
        app.registerActivityLifecycleCallbacks(new ProcessLifecycleState(observer));
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private void dispatch(Lifecycle.Event event) {
        stopped = event == Lifecycle.Event.ON_STOP;
        MethodCallsLogger logger = new MethodCallsLogger();
        observer.callMethods(this, event, false, logger);
        observer.callMethods(this, event, true, logger);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        handler.removeCallbacks(dispatchStop);
        if (stopped) {
            dispatch(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        if (started == 0 && !stopped) {
            handler.postDelayed(dispatchStop, STOP_DELAY_MS);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
