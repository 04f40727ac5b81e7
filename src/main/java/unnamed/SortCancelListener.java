package unnamed;

import android.view.View;

public class SortCancelListener implements View.OnClickListener {

    public final HiddenFilesFragment owner;
    public final com.google.android.material.bottomsheet.a dialog;

    public SortCancelListener(HiddenFilesFragment owner, com.google.android.material.bottomsheet.a dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /** Closes the sort sheet and leaves the order as it is. */
    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
