// Stand-in for an ad-SDK visibility callback.
package unnamed;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
