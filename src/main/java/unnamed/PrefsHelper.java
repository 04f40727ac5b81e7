/*
 * Thin static wrapper over one SharedPreferences file. Every getter and putter goes through
 * prefs(), so all keys share the same private store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values in the app's "USER PREFS" preferences: strings (e.g. the linked account's name) and the
 * lock's switches ("isFingerprint", "Intruder_selfie", "VIBRATOR").
 */
public class PrefsHelper {
    public static final String PREFS = "USER PREFS";

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
