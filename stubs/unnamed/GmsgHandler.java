// Stand-in for the ad SDK's GMSG handler (a message from the ad's web view with its parameters). The code
// implements it under two method names, onEvent and handle; each hands on to the other, so an implementer
// overrides one and callers may use either.
package unnamed;

import java.util.Map;

@SuppressWarnings("rawtypes")
public interface GmsgHandler<T> {
    default void onEvent(T target, Map params) {
        handle(target, params);
    }

    default void handle(T target, Map params) {
        onEvent(target, params);
    }
}
