// Stand-in for Play services' remote context lookup: the Google Play services package's context, or null
// when it isn't installed.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class RemoteContexts {
    public static Context getRemoteContext(Context context) {
        try {
            return context.createPackageContext("com.google.android.gms", Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
