// Stand-in for androidx.lifecycle.MethodCallsLogger: which observer methods one dispatch has called.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MethodCallsLogger {
    public final Map<String, Integer> mCalledMethods = new HashMap<>();
}
