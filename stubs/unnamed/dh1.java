// Stand-in for the ad SDK's INativeCustomTemplateAd proxy under its short name.
package unnamed;

import android.os.IBinder;

public final class dh1 extends AbstractBinderProxy implements fh1 {
    public dh1(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd", 0);
    }
}
