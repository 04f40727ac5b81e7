// Stand-in for androidx.core ActivityCompat: asks the activity for permissions (the answer comes to its
// onRequestPermissionsResult).
package unnamed;

import android.app.Activity;

public class ActivityCompat extends ContextCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
