package unnamed;

import android.content.Context;

/**
 * The lock's switches in the app's preferences ("isFingerprint", "Intruder_selfie", "VIBRATOR"), a
 * permission's state (0 when granted), and the lock the custom-tab launchers take.
 */
public class TabColorDefaults {
    public static final Object LOCK = new Object();

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static int permissionState(Context context, String permission) {
        return PermissionHelper.checkPermission(context, permission);
    }
}
