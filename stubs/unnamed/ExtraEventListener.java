// Stand-in for the ad SDK's extra event listener.
package unnamed;

public interface ExtraEventListener {
    void handleEvent();
}
