/*
 * Runs one queued call on the h service of owner.e, passing the stored activity inside an
 * ObjectWrapper together with the task's creationTime. The mode captured at construction picks
 * which of the two service methods a() calls.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import java.util.Objects;

/**
 * Hands the activity, wrapped in ObjectWrapper, to service h. Mode 0 calls H0, and every other mode value
 * calls Z0.
 */
public final class ActivityCallTask extends qc1 {

    public final ok1 owner;
    public final Activity activity;
    public final int mode;

    public ActivityCallTask(final ok1 owner,
            final Activity activity,
            final int mode) {
        // owner.e is passed to qc1 along with true, so a null owner throws here before any field
        // is set.
        super(owner.e, true);
        this.mode = mode;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void a() throws RemoteException {
        switch (mode) {
            case 0: {
                final ys3 service = this.owner.e.h;
                Objects.requireNonNull(service, "null reference");
                service.H0(new ObjectWrapper<>(this.activity), this.creationTime);
                break;
            }
            default: {
                final ys3 service = this.owner.e.h;
                Objects.requireNonNull(service, "null reference");
                service.Z0(new ObjectWrapper<>(this.activity), this.creationTime);
                break;
            }
        }
    }

}
