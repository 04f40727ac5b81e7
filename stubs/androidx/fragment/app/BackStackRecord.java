// Stand-in for androidx.fragment.app.BackStackRecord: a FragmentTransaction; f(id, fragment) replaces the
// fragment in that container and c() commits.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    public BackStackRecord(FragmentManager manager) {
        super(manager);
    }

    public BackStackRecord f(int containerId, Fragment fragment) {
        replace(containerId, fragment);
        return this;
    }

    public int c() {
        return commit();
    }
}
