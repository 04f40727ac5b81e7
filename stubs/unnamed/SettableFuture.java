// Stand-in for the ad SDK's settable future: setException() completes it with an error.
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class SettableFuture<T> extends CompletableFuture<T> {
    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
