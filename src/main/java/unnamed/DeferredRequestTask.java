/*
 * Request whose constructor hands executor, scheduler and listener to AbstractRequest, then
 * registers the inherited callback with the given registry.
 */
package unnamed;

import java.util.concurrent.Executor;

@Deprecated
public final class DeferredRequestTask extends AbstractRequest {
    public DeferredRequestTask(Executor executor, TaskScheduler taskScheduler, ResultRegistry resultRegistry, ResultListener resultListener) {
        super(executor, taskScheduler, resultListener);
        // registers the field inherited from AbstractRequest
        resultRegistry.register(callback);
    }
}
