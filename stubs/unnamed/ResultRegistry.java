// Stand-in for the ad SDK's result registry: the listeners registered for results.
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResultRegistry {
    public final List<ResultListener> listeners = new CopyOnWriteArrayList<>();

    public void register(ResultListener listener) {
        listeners.add(listener);
    }
}
