package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** String values in the app's "USER PREFS" preferences (e.g. the linked account's name). */
public class PrefsHelper {
    public static final String PREFS = "USER PREFS";

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
