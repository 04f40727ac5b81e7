// Stand-in for the constraint solver's ConstraintWidgetContainer under its short name: t0 and u0 count its
// horizontal and vertical chains.
package unnamed;

public class sa extends ra {
    public int t0, u0;
}
