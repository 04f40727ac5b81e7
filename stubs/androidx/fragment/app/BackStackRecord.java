// Stand-in for androidx.fragment.app.BackStackRecord: the FragmentTransaction that a FragmentManager begins.
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {
    public BackStackRecord(FragmentManager manager) {
        super(manager);
    }
}
