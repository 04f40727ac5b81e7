// Stand-in for the constraint solver's LinearSystem (no solving is done): getObjectVariableValue() reads
// an anchor's value as the widgets put it, reset() resets, minimize() would minimize.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class LinearSystem {
    public final Map<Object, Integer> values = new HashMap<>();

    public int getObjectVariableValue(Object anchor) {
        Integer value = values.get(anchor);
        return value == null ? 0 : value;
    }

    public void reset() {
        values.clear();
    }

    public void minimize() throws Exception {
    }
}
