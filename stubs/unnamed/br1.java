// Stand-in for the ad SDK's service connector under its short name (no ad service exists): i() connected,
// j() connecting, c() disconnects.
package unnamed;

public class br1 {
    public boolean connected, connecting;

    public boolean i() {
        return connected;
    }

    public boolean j() {
        return connecting;
    }

    public void c() {
        connected = false;
        connecting = false;
    }
}
