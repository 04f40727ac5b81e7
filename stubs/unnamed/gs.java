// Stand-in for the constraint solver's LinearSystem under its short name (no solving is done): o() reads
// an anchor's value as the widgets put it, u() resets, q() would minimize.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class gs {
    public final Map<Object, Integer> values = new HashMap<>();

    public int o(Object anchor) {
        Integer value = values.get(anchor);
        return value == null ? 0 : value;
    }

    public void u() {
        values.clear();
    }

    public void q() throws Exception {
    }
}
