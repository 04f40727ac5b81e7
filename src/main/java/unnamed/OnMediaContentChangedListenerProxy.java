/*
 * Wraps a remote IBinder as a proxy for the named listener interface through AbstractBinderProxy,
 * with 0 as its third argument.
 */
package unnamed;

import android.os.IBinder;

public final class OnMediaContentChangedListenerProxy extends AbstractBinderProxy {
    public OnMediaContentChangedListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener", 0);
    }
}
