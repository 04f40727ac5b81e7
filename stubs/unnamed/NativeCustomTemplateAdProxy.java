// Stand-in for the ad SDK's INativeCustomTemplateAd proxy.
package unnamed;

import android.os.IBinder;

public final class NativeCustomTemplateAdProxy extends AbstractBinderProxy implements INativeCustomTemplateAd {
    public NativeCustomTemplateAdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd", 0);
    }
}
