/*
 * Handles gmsg events for an AdEventHub held through a weak reference, so the listener does not
 * keep the hub alive and does nothing once it is collected. The type chosen at construction
 * selects the action. Type 0 notifies the hub's ad listeners only when the map's eventName matches
 * a fixed string, type 1 notifies them on every event, and any other type invokes the hub's
 * callback. For types 0 and 1 the extra listeners are also notified when the
 * EXTRA_LISTENERS_ENABLED flag reads true.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakEventListener implements GmsgHandler<Object> {

    public final int type;
    public final WeakReference<AdEventHub> target;

    public WeakEventListener(AdEventHub target, int type) {
        this.type = type;
        // Every branch builds the same weak reference; only type differs.
        if (type != 1) {
            if (type != 2) {
                this.target = new WeakReference<>(target);
                return;
            }
            this.target = new WeakReference<>(target);
            return;
        }
        this.target = new WeakReference<>(target);
    }

    @Override
    public final void onEvent(Object ignoredObject, Map map) {
        switch (type) {
            case 0: {
                AdEventHub activityOverlay = target.get();
                // A missing eventName fails the match, and a non-String value throws
                // ClassCastException.
                if (activityOverlay != null && "".equals((String) map.get("eventName"))) {
                    activityOverlay.adListeners.dispatch(AdStateListener::notifyEvent);
                    ConfigFlag<Boolean> flag = ConfigFlags.EXTRA_LISTENERS_ENABLED;
                    if (AdSettings.INSTANCE.flagReader.get(flag).booleanValue()) {
                        activityOverlay.extraListeners.dispatch(ExtraEventListener::handleEvent);
                    }
                }
                return;
            }
            case 1: {
                AdEventHub activityOverlay = target.get();
                if (activityOverlay != null) {
                    activityOverlay.adListeners.dispatch(AdStateListener::notifyEvent);
                    ConfigFlag<Boolean> flag = ConfigFlags.EXTRA_LISTENERS_ENABLED;
                    if (AdSettings.INSTANCE.flagReader.get(flag).booleanValue()) {
                        activityOverlay.extraListeners.dispatch(ExtraEventListener::handleEvent);
                    }
                }
                return;
            }
            default: {
                AdEventHub activityOverlay = target.get();
                if (activityOverlay != null) {
                    activityOverlay.callback.invoke();
                }
                return;
            }
        }
    }
}
