// Stand-in for the constraint solver's ConstraintWidget (the solver is not rebuilt): mLeft, mTop, mRight,
// mBottom, mBaseline are its anchors; addToSolver() puts its edges, from x, y, width and height, into the
// system; mParent is its parent; horizontalGroup and verticalGroup its group ids; mDebugName its debug name.
package unnamed;

public class ConstraintWidget {
    public final Object mLeft = new Object(), mTop = new Object(), mRight = new Object(), mBottom = new Object(), mBaseline = new Object();
    public ConstraintWidget mParent;
    public int horizontalGroup = -1, verticalGroup = -1;
    public String mDebugName;
    public int x, y, width, height, baseline;

    public void addToSolver(LinearSystem system, boolean optimize) {
        system.values.put(mLeft, x);
        system.values.put(mTop, y);
        system.values.put(mRight, x + width);
        system.values.put(mBottom, y + height);
        system.values.put(mBaseline, y + baseline);
    }
}
