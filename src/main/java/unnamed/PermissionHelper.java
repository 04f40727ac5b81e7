/*
 * Thin pass-throughs to Context.checkSelfPermission and Activity.requestPermissions; the answer to
 * a request arrives later through the activity's permission-result callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/** Checks a runtime permission (PackageManager.PERMISSION_GRANTED or DENIED) and requests permissions. */
public class PermissionHelper {
    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
