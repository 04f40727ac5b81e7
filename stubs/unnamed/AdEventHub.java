// Stand-in for the ad SDK's event hub: its ad listeners, extra listeners and callback.
package unnamed;

public class AdEventHub {
    public interface Callback {
        void invoke();
    }

    public final ListenerSet<AdStateListener> adListeners;
    public final ListenerSet<ExtraEventListener> extraListeners;
    public final Callback callback;

    public AdEventHub(ListenerSet<AdStateListener> adListeners, ListenerSet<ExtraEventListener> extraListeners, Callback callback) {
        this.adListeners = adListeners;
        this.extraListeners = extraListeners;
        this.callback = callback;
    }
}
