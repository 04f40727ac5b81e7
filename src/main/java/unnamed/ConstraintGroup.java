package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Widgets measured together along one orientation. Each group takes its id from a static counter
 * that increases on every construction.
 */
public class ConstraintGroup {

    public ArrayList<ra> widgets = new ArrayList<>();

    public int id = -1;
    public int orientation = 0;
    /**
     * Shared by all groups, so ids stay distinct only within one run.
     */
    public static int nextId = 0;
    public int anchorId = -1;
    public ArrayList<WidgetMeasure> measures = null;

    public class WidgetMeasure {

        public WidgetMeasure(ra widget, gs system, int orientation) {

            new WeakReference<ra>(widget);
            // Resolves the widget's anchor values in the solver.
            system.o(widget.D);
            system.o(widget.E);
            system.o(widget.F);
            system.o(widget.G);
            system.o(widget.H);
        }
    }

    /**
     * Returns 0 for an empty group. The first widget's P serves as the reference, and the result
     * is its extent after solving.
     */
    public int measure(gs system, int orientation) {
        int size = widgets.size();
        if (size == 0) return 0;

        sa referenceSolverVariablesWidget = (sa) widgets.get(0).P;
        system.u();
        referenceSolverVariablesWidget.d(system, false);
        for (int i = 0; i < widgets.size(); i++) {
            ra widget = widgets.get(i);
            widget.d(system, false);
        }
        // Orientation 0 checks t0 and orientation 1 checks u0. Any other value runs neither t8
        // pass.
        if (orientation == 0 && referenceSolverVariablesWidget.t0 > 0) {
            t8.a(referenceSolverVariablesWidget, system, widgets, 0);
        }
        if (orientation == 1 && referenceSolverVariablesWidget.u0 > 0) {
            t8.a(referenceSolverVariablesWidget, system, widgets, 1);

        }
        // Exceptions from q are printed and not rethrown, so measuring continues with whatever
        // values the system holds.
        try {
            system.q();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Replaced on every call, so only the latest measurement is kept.
        measures = new ArrayList<>();
        for (int i = 0; i < widgets.size(); i++) {
            ra widget = widgets.get(i);
            WidgetMeasure measure = new WidgetMeasure(widget, system, orientation);
            measures.add(measure);
        }

        int w = 0;
        // Orientation 0 reads D and F, and every other value reads E and G. For example, D at 10
        // and F at 110 gives 100.
        if (orientation == 0) {
            int x1 = system.o(referenceSolverVariablesWidget.D);
            int x2 = system.o(referenceSolverVariablesWidget.F);
            system.u();
            w = x2 - x1;
        } else {
            int y1 = system.o(referenceSolverVariablesWidget.E);
            int y2 = system.o(referenceSolverVariablesWidget.G);
            system.u();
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
    public boolean addWidget(ra widget) {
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
     * widget's j0 (horizontal) or k0 (otherwise) is set to target's id.
     */
    public void mergeInto(int orientation, ConstraintGroup target) {
        for (ra widget : widgets) {
            target.addWidget(widget);
            if (orientation == 0) {
                widget.j0 = target.id;
            } else {
                widget.k0 = target.id;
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
        for (ra widget : widgets) {
            representation += " " + widget.d0;
        }
        return representation + " >";
    }
}
