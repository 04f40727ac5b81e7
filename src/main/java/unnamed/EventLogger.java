/*
 * Callback that receives an event name and a key string.
 */
package unnamed;

public interface EventLogger {

    void logEvent(String event, String key);

}
