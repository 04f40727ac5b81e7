// Stand-in for the ad SDK's service connector (no ad service exists): isConnected(), isConnecting(),
// disconnect().
package unnamed;

public class ServiceConnector {
    public boolean connected, connecting;

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    public void disconnect() {
        connected = false;
        connecting = false;
    }
}
