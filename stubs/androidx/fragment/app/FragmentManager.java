// Stand-in for androidx.fragment.app.FragmentManager: keeps the fragments of one activity, puts their
// views into their containers and hands them the activity's lifecycle, menus and results.
package androidx.fragment.app;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity activity;
    final ArrayList<Fragment> fragments = new ArrayList<>();
    /** Every fragment ever added, so a result finds its fragment by a stable index. */
    final ArrayList<Fragment> indexed = new ArrayList<>();
    int state; // 0 created, 1 started, 2 resumed, -1 destroyed

    public FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public BackStackRecord beginTransaction() {
        return new BackStackRecord(this);
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    public Fragment findFragmentById(int id) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).containerId == id) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /**
     * Always false, since commit already ran each step at once. The library queues commits and
     * runs them here.
     */
    public boolean executePendingTransactions() {
        return false;
    }

    void add(int containerId, Fragment fragment) {
        // Adding a fragment that is already added does nothing here; the library throws
        // IllegalStateException.
        if (fragments.contains(fragment)) {
            return;
        }
        fragment.host = activity;
        fragment.manager = this;
        fragment.containerId = containerId;
        fragments.add(fragment);
        if (!indexed.contains(fragment)) {
            indexed.add(fragment);
        }
        fragment.onAttach(activity);
        fragment.onCreate(null);
        // When containerId names no view, the fragment is still created here with a null
        // container. The library throws IllegalArgumentException for a missing container view.
        ViewGroup container = containerId == 0 ? null : (ViewGroup) activity.findViewById(containerId);
        View view = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        fragment.view = view;
        if (view != null) {
            if (container != null && view.getParent() == null) {
                container.addView(view);
            }
            fragment.onViewCreated(view, null);
        }
        fragment.onActivityCreated(null);
        if (state >= 1) {
            fragment.onStart();
        }
        if (state >= 2) {
            fragment.onResume();
        }
        if (fragment.hasMenu) {
            activity.invalidateOptionsMenu();
        }
    }

    void remove(Fragment fragment) {
        if (!fragments.remove(fragment)) {
            return;
        }
        if (state >= 2) {
            fragment.onPause();
        }
        if (state >= 1) {
            fragment.onStop();
        }
        if (fragment.view != null) {
            fragment.onDestroyView();
            if (fragment.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
            }
            fragment.view = null;
        }
        fragment.onDestroy();
        fragment.onDetach();
        fragment.host = null;
        if (fragment.hasMenu) {
            activity.invalidateOptionsMenu();
        }
    }

    void replace(int containerId, Fragment fragment) {
        for (Fragment old : new ArrayList<>(fragments)) {
            if (old.containerId == containerId && old != fragment) {
                remove(old);
            }
        }
        add(containerId, fragment);
    }

    void moveTo(int newState) {
        int old = state;
        state = newState;
        for (Fragment f : new ArrayList<>(fragments)) {
            if (newState == 1 && old < 1) {
                f.onStart();
            } else if (newState == 2) {
                f.onResume();
            } else if (newState == 1 && old == 2) {
                f.onPause();
            } else if (newState == 0 && old >= 1) {
                f.onStop();
            }
        }
        if (newState == -1) {
            for (Fragment f : new ArrayList<>(fragments)) {
                remove(f);
            }
        }
    }

    boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        for (Fragment f : new ArrayList<>(fragments)) {
            if (f.hasMenu) {
                f.onCreateOptionsMenu(menu, inflater);
                show = true;
            }
        }
        return show;
    }

    boolean dispatchPrepareOptionsMenu(Menu menu) {
        boolean show = false;
        for (Fragment f : new ArrayList<>(fragments)) {
            if (f.hasMenu) {
                f.onPrepareOptionsMenu(menu);
                show = true;
            }
        }
        return show;
    }

    boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment f : new ArrayList<>(fragments)) {
            if (f.hasMenu && f.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }
}
