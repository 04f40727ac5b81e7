/*
 * Binder stub for incoming ad-loaded calls. Transaction code 1 carries a strong binder, which is
 * turned into an INativeCustomTemplateAd and passed to onCustomTemplateAdLoaded. Every other code
 * returns false without reading the data.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class OnCustomTemplateAdLoadedListenerStub extends BaseStub
        implements IOnCustomTemplateAdLoadedListener {
    public OnCustomTemplateAdLoadedListenerStub() {
        // The descriptor string identifies the listener interface this stub serves.
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
    }

    @Override
    public final boolean dispatchTransaction(final int code, final Parcel data, final Parcel reply, final int flags) {
        switch (code) {
            case 1:
                // The instance must also implement CustomTemplateAdLoadedListener, or the cast
                // before the callback throws ClassCastException.
                final INativeCustomTemplateAd ad;
                final IBinder binder = data.readStrongBinder();
                // A null binder is passed on to onCustomTemplateAdLoaded as a null ad.
                if (binder == null) {
                    ad = null;
                } else {
                    final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    // A same-process binder is used directly. Otherwise the binder is wrapped in
                    // NativeCustomTemplateAdProxy.
                    if (queryLocalInterface instanceof INativeCustomTemplateAd) {
                        ad = (INativeCustomTemplateAd)queryLocalInterface;
                    } else {
                        ad = new NativeCustomTemplateAdProxy(binder);
                    }
                }
                ((CustomTemplateAdLoadedListener) this).onCustomTemplateAdLoaded(ad);
                // The no-exception header is written only after the callback returns, so the
                // caller reads success. An exception thrown by the callback skips this write.
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
