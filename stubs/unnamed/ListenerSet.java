// Stand-in for the ad SDK's listener set: dispatch() runs an action on each listener on its executor.
package unnamed;

import java.util.Set;

public class ListenerSet<T> {
    public interface Action<T> {
        void apply(T listener);
    }

    public final Set<ListenerEntry<T>> listeners;

    public ListenerSet(Set<ListenerEntry<T>> listeners) {
        this.listeners = listeners;
    }

    public final void dispatch(Action<T> action) {
        for (ListenerEntry<T> entry : listeners) {
            entry.executor.execute(() -> action.apply(entry.listener));
        }
    }
}
