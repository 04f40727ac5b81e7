package unnamed;

import java.util.ArrayList;

/**
 * Widgets measured together along one orientation. Each group takes its id from a static counter
 * that increases on every construction.
 */
public class ConstraintGroup {

    public ArrayList<ConstraintWidget> widgets = new ArrayList<>();

    public int id = -1;
    public int orientation = 0;
    /**
     * Shared by all groups, so ids stay distinct only within one run.
     */
    public static int nextId = 0;
    public int anchorId = -1;
    public ArrayList<WidgetMeasure> measures = null;

    public class WidgetMeasure {

        public WidgetMeasure(ConstraintWidget widget, LinearSystem system, int orientation) {

            // Resolves the widget's anchor values in the solver.
            system.getObjectVariableValue(widget.mLeft);
            system.getObjectVariableValue(widget.mTop);
            system.getObjectVariableValue(widget.mRight);
            system.getObjectVariableValue(widget.mBottom);
            system.getObjectVariableValue(widget.mBaseline);
        }
    }

    /**
     * Returns 0 for an empty group. The first widget's mParent serves as the reference, and the result
     * is its extent after solving.
     */
    public int measure(LinearSystem system, int orientation) {
        int size = widgets.size();
        if (size == 0) return 0;

        ConstraintWidgetContainer container = (ConstraintWidgetContainer) widgets.get(0).mParent;
        system.reset();
        container.addToSolver(system, false);
        for (int i = 0; i < widgets.size(); i++) {
            ConstraintWidget widget = widgets.get(i);
            widget.addToSolver(system, false);
        }
        // Orientation 0 checks mHorizontalChainsSize and orientation 1 checks mVerticalChainsSize. Any
        // other value runs neither Chain pass.
        if (orientation == 0 && container.mHorizontalChainsSize > 0) {
            Chain.applyChainConstraints(container, system, widgets, 0);
        }
        if (orientation == 1 && container.mVerticalChainsSize > 0) {
            Chain.applyChainConstraints(container, system, widgets, 1);

        }
        // Exceptions from minimize are printed and not rethrown, so measuring continues with whatever
        // values the system holds.
        try {
            system.minimize();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Replaced on every call, so only the latest measurement is kept.
        measures = new ArrayList<>();
        for (int i = 0; i < widgets.size(); i++) {
            ConstraintWidget widget = widgets.get(i);
            WidgetMeasure measure = new WidgetMeasure(widget, system, orientation);
            measures.add(measure);
        }

        int w = 0;
        // Orientation 0 reads mLeft and mRight, and every other value reads mTop and mBottom. For
        // example, mLeft at 10 and mRight at 110 gives 100.
        if (orientation == 0) {
            int x1 = system.getObjectVariableValue(container.mLeft);
            int x2 = system.getObjectVariableValue(container.mRight);
            system.reset();
            w = x2 - x1;
        } else {
            int y1 = system.getObjectVariableValue(container.mTop);
            int y2 = system.getObjectVariableValue(container.mBottom);
            system.reset();
            w = y2 - y1;
        }
        return w;
    }

    public ConstraintGroup(int orientation) {
        id = nextId++;
        this.orientation = orientation;
    }

    /**
     * Returns false and leaves the list unchanged when an equal widget is already present.
     */
    public boolean addWidget(ConstraintWidget widget) {
        if (widgets.contains(widget)) {
            return false;
        }
        widgets.add(widget);
        return true;
    }

    /**
     * When anchored, the widgets are merged into the group whose id matches anchorId. A group that
     * was empty at the start removes itself from groups. A group with widgets stays in the list
     * even after merging.
     */
    public void applyConstraints(ArrayList<ConstraintGroup> groups) {
        int size = widgets.size();
        if (anchorId != -1 && size > 0) {
            for (int i = 0; i < groups.size(); i++) {
                ConstraintGroup container = groups.get(i);
                if (anchorId == container.id) {
                    mergeInto(orientation, container);
                }
            }
        }
        if (size == 0) {
            groups.remove(this);
        }
    }

    /**
     * Widgets are added to target without duplicates, and this group keeps them as well. Each
     * widget's horizontalGroup (horizontal) or verticalGroup (otherwise) is set to target's id.
     */
    public void mergeInto(int orientation, ConstraintGroup target) {
        for (ConstraintWidget widget : widgets) {
            target.addWidget(widget);
            if (orientation == 0) {
                widget.horizontalGroup = target.id;
            } else {
                widget.verticalGroup = target.id;
            }
        }
        anchorId = target.id;
    }

    @Override
    public String toString() {
        // Orientation 0 gives Horizontal, 1 gives Vertical, 2 gives Both, and anything else gives
        // Unknown.
        String mOrientation = "Horizontal";
        if (orientation == 0) {
            mOrientation = "Horizontal";
        } else if (orientation == 1) {
            mOrientation = "Vertical";
        } else if (orientation == 2) {
            mOrientation = "Both";
        } else {
            mOrientation = "Unknown";
        }
        String representation = mOrientation + " [" + id + "] <";
        for (ConstraintWidget widget : widgets) {
            representation += " " + widget.mDebugName;
        }
        return representation + " >";
    }
}
