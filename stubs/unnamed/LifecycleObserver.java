// Stand-in for androidx.lifecycle.LifecycleObserver: marks a class that observes a lifecycle.
package unnamed;

public interface LifecycleObserver {
}
