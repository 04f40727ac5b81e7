// Stand-in for a Play services remote service under its short name: H0 and Z0 take a wrapped activity
// and the call's time.
package unnamed;

import android.os.RemoteException;

public interface ys3 {
    void H0(ObjectWrapper<?> activity, long time) throws RemoteException;

    void Z0(ObjectWrapper<?> activity, long time) throws RemoteException;
}
