// Stand-in for the ad SDK's logger: writes to the Android log.
package unnamed;

import android.util.Log;

public final class AdLog {
    public static void error(String message) {
        Log.e("Ads", message);
    }

    public static void debug(String message) {
        Log.d("Ads", message);
    }
}
