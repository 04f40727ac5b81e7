// Stand-in for a Play services client task under its short name: creationTime is when it was made; run()
// calls a() and logs a remote failure.
package unnamed;

import android.os.RemoteException;
import android.util.Log;

public abstract class qc1 implements Runnable {
    public final ok1.Connection connection;
    public final long creationTime;
    public final boolean logged;

    public qc1(ok1.Connection connection, boolean logged) {
        this.connection = connection;
        this.logged = logged;
        this.creationTime = System.currentTimeMillis();
    }

    public abstract void a() throws RemoteException;

    @Override
    public void run() {
        try {
            a();
        } catch (RemoteException e) {
            Log.w("ClientTask", "Remote call failed", e);
        }
    }
}
