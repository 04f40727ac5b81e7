// Stand-in for an ad-SDK request whose timings go to its metrics recorder.
package unnamed;

public class TimedRequest {
    public interface Metrics {
        void recordSuccess(int elapsedTime, long wallTime);

        void recordFailure(int elapsedTime, long wallTime, String adUnit, String format, String network, String errMsg);
    }

    public final Metrics metrics;

    public TimedRequest(Metrics metrics) {
        this.metrics = metrics;
    }
}
