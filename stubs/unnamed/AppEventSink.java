// Stand-in for the ad SDK's app event sink.
package unnamed;

public interface AppEventSink {
    void logEvent(String name, String params);
}
