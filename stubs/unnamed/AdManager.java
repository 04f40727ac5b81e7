// Stand-in for Google Mobile Ads' IAdManager: the remote ad manager of one ad unit.
package unnamed;

import android.os.RemoteException;

public interface AdManager {
    void setOrientation(AppOpenOrientation orientation) throws RemoteException;

    void setAppOpenListener(AppOpenAdListener listener) throws RemoteException;

    void loadAd(AdRequestData request) throws RemoteException;
}
