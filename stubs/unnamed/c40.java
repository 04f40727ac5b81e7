// Stand-in for Google Mobile Ads' client log (obfuscated): f logs, l warns, i reports an error.
package unnamed;

import android.util.Log;

public final class c40 {
    private c40() {
    }

    public static void f(String message) {
        Log.i("Ads", message);
    }

    public static void l(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void i(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
