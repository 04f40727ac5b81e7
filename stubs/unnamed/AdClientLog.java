// Stand-in for Google Mobile Ads' client log.
package unnamed;

import android.util.Log;

public final class AdClientLog {
    private AdClientLog() {
    }

    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
