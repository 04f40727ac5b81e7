/*
 * Click handler that ends the owner fragment's selection and closes the bottom sheet.
 */
package unnamed;

import android.view.ActionMode;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DismissOnClickListener implements View.OnClickListener {

    public final SelectionFragment owner;
    public final BottomSheetDialog dialog;

    public DismissOnClickListener(
            final SelectionFragment owner,
            final BottomSheetDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        final ActionMode actionMode = this.owner.actionMode;
        // A null actionMode is skipped, but selectedCount is reset either way before the dialog is
        // dismissed.
        if (actionMode != null) actionMode.finish();
        this.owner.selectedCount = 0;
        this.dialog.dismiss();
    }

}
