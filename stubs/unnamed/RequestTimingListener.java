// Stand-in for an ad-SDK request timing callback: elapsed time and the request's start time.
package unnamed;

public interface RequestTimingListener {
    void onRequestSucceeded(int elapsedTime, long beginTs);

    void onRequestFailed(int elapsedTime, long beginTs, String errMsg);
}
