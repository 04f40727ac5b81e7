// Stand-in for the ad SDK's signal source: produces its signal asynchronously.
package unnamed;

public interface SignalSource {
    AsyncResult produce();
}
