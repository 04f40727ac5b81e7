// Stand-in for the ad SDK's ad state listener.
package unnamed;

public interface AdStateListener {
    void notifyEvent();
}
