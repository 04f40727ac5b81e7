// Stand-in for Google Mobile Ads' client log: info logs, warn warns, error reports an error.
package unnamed;

import android.util.Log;

public final class AdClientLog {
    private AdClientLog() {
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
