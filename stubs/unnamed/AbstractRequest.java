// Stand-in for the ad SDK's base request: its executor, scheduler and the callback for its result.
package unnamed;

import java.util.concurrent.Executor;

public abstract class AbstractRequest {
    public final Executor executor;
    public final TaskScheduler scheduler;
    public final ResultListener callback;

    public AbstractRequest(Executor executor, TaskScheduler scheduler, ResultListener callback) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.callback = callback;
    }
}
