// Stand-in for the ad SDK's base binder proxy: the remote binder and its interface descriptor.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class AbstractBinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public AbstractBinderProxy(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
