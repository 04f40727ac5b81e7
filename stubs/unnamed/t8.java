// Stand-in for the constraint solver's Chain under its short name: chains add no constraints here.
package unnamed;

import java.util.ArrayList;

public final class t8 {
    public static void a(sa container, gs system, ArrayList<ra> widgets, int orientation) {
    }
}
