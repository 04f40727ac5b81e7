/*
 * Cancel button of the hidden files sort sheet; it holds the fragment and the dialog but acts only
 * on the dialog.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SortCancelListener implements View.OnClickListener {

    public final HiddenFilesFragment owner;
    public final BottomSheetDialog dialog;

    public SortCancelListener(HiddenFilesFragment owner, BottomSheetDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /** Closes the sort sheet and leaves the order as it is. */
    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
