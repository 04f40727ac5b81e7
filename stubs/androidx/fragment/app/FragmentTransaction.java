// Stand-in for androidx.fragment.app.FragmentTransaction: a list of add/replace/remove steps run on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class FragmentTransaction {
    final FragmentManager manager;
    final ArrayList<Object[]> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerId, Fragment fragment) {
        ops.add(new Object[]{"add", containerId, fragment});
        return this;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        ops.add(new Object[]{"replace", containerId, fragment});
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Object[]{"remove", 0, fragment});
        return this;
    }

    /**
     * Ignored: no back stack entry is made, so Back won't undo this as in the library.
     */
    public FragmentTransaction addToBackStack(String name) {
        return this;
    }

    /** Runs the steps at once, so the fragments' views are in their containers when this returns. */
    public int commit() {
        for (Object[] op : ops) {
            Fragment fragment = (Fragment) op[2];
            int id = (Integer) op[1];
            if ("add".equals(op[0])) {
                manager.add(id, fragment);
            } else if ("replace".equals(op[0])) {
                manager.replace(id, fragment);
            } else {
                manager.remove(fragment);
            }
        }
        ops.clear();
        // Always 0, where the library gives -1 without a back stack entry.
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    public void commitNow() {
        commit();
    }
}
