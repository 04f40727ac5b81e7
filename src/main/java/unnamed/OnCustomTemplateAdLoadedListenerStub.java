package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class OnCustomTemplateAdLoadedListenerStub extends xr3
        implements rh1 {
    public OnCustomTemplateAdLoadedListenerStub() {
        super("com.google.android.gms.ads.internal.formats.client.IOnCustomTemplateAdLoadedListener");
    }

    @Override
    public final boolean M3(final int code, final Parcel data, final Parcel reply, final int flags) {
        switch (code) {
            case 1:
                final fh1 ad;
                final IBinder binder = data.readStrongBinder();
                // A null binder is passed on to O2 as a null ad.
                if (binder == null) {
                    ad = null;
                } else {
                    final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                    // A same-process binder is used directly. Otherwise the binder is wrapped in
                    // dh1.
                    if (queryLocalInterface instanceof fh1) {
                        ad = (fh1)queryLocalInterface;
                    } else {
                        ad = new dh1(binder);
                    }
                }
                ((ki1) this).O2(ad);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
