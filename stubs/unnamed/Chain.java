// Stand-in for the constraint solver's Chain: chains add no constraints here.
package unnamed;

import java.util.ArrayList;

public final class Chain {
    public static void applyChainConstraints(ConstraintWidgetContainer container, LinearSystem system, ArrayList<ConstraintWidget> widgets, int orientation) {
    }
}
