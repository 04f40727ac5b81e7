package unnamed;

import android.app.Activity;

/** Asks for runtime permissions; the answer comes to the activity's onRequestPermissionsResult. */
public class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        PermissionHelper.request(activity, permissions, requestCode);
    }
}
