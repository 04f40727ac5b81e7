// Stand-in for Play services' BaseGmsClient connection callbacks: BaseConnectionCallbacks is told of a
// suspended connection, BaseOnConnectionFailedListener of a failed one.
package unnamed;

public final class BaseGmsClient {
    public interface BaseConnectionCallbacks {
        void onConnectionSuspended(int cause);
    }

    public interface BaseOnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
