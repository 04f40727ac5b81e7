// Stand-in for the ad SDK's settable future under its short name: c() completes it with an error.
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class tv1<T> extends CompletableFuture<T> {
    public boolean c(Throwable error) {
        return completeExceptionally(error);
    }
}
