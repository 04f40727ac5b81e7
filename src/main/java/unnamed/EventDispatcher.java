/*
 * Wraps each logged event's name and params in an AppEventCall and passes it to the inherited
 * dispatch while holding this object's lock.
 */
package unnamed;

import java.util.Set;

public final class EventDispatcher extends ListenerSet<AppEventListener> implements AppEventSink {

    public EventDispatcher(Set<ListenerEntry<AppEventListener>> listeners) {
        super(listeners);
    }

    @Override
    public final synchronized void logEvent(String name, String params) {
        dispatch(new AppEventCall(name, params, 1));
    }
}
