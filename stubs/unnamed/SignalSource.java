// Stand-in for the ad SDK's signal source: produces its signal asynchronously.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface SignalSource {
    ListenableFuture produce();
}
