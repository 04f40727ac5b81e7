// Stand-in for the ad SDK's service registry: its error reporter and clock.
package unnamed;

import android.util.Log;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final ErrorReporter errorReporter = new ErrorReporter();
    public final Clock clock = new Clock();

    public Clock clock() {
        return clock;
    }

    /** Reports errors to the log (no report server exists). */
    public static final class ErrorReporter {
        public void report(Throwable error, String where) {
            Log.w("AdServices", where, error);
        }
    }
}
