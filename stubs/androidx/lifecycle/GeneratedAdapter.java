// Stand-in for androidx.lifecycle.GeneratedAdapter: the generated dispatcher of an observer's events.
package androidx.lifecycle;

import unnamed.LifecycleOwner;
import unnamed.MethodCallsLogger;

public interface GeneratedAdapter {
    void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger);
}
