// Stand-in for the constraint solver's ConstraintWidgetContainer: mHorizontalChainsSize and
// mVerticalChainsSize count its horizontal and vertical chains.
package unnamed;

public class ConstraintWidgetContainer extends ConstraintWidget {
    public int mHorizontalChainsSize, mVerticalChainsSize;
}
