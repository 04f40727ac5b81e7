// Stand-in for the library fragment whose selection DismissOnClickListener clears: its action mode and
// selected count.
package unnamed;

import android.view.ActionMode;

public class SelectionFragment extends androidx.fragment.app.Fragment {
    public ActionMode actionMode;
    public int selectedCount;
}
