/*
 * Binder stub for tab callbacks whose constructor creates a Handler on the main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class MainThreadCallbackBase extends TabsCallbackService.Stub {

    public MainThreadCallbackBase(TabsCallback callback) {
        new Handler(Looper.getMainLooper());
    }
}
