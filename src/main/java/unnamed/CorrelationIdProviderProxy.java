/*
 * Binds the given IBinder to the ICorrelationIdProvider interface descriptor through the base
 * proxy class.
 */
package unnamed;

import android.os.IBinder;

public final class CorrelationIdProviderProxy extends AbstractBinderProxy {
    public CorrelationIdProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider", 0);
    }
}
