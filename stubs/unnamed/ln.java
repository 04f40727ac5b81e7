// Stand-in for the Gson instance under its short name: c is its ordered list of adapter factories.
package unnamed;

import java.util.List;

public final class ln {
    public final List<ff0> c;

    public ln(List<ff0> factories) {
        this.c = factories;
    }
}
