// Stand-in for the custom tabs callback AIDL interface: Stub is its local binder.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface TabsCallbackService extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";

    /**
     * Unlike an AIDL-generated Stub, no onTransact dispatches incoming callbacks.
     */
    class Stub extends Binder implements TabsCallbackService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
