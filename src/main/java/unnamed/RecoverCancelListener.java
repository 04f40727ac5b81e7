/*
 * Negative button of the trash screen's recover dialog; it ends the fragment's action mode before
 * dismissing the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the recover dialog and ends the selection. The count stays until the action mode's
 * onDestroyActionMode, which may run later, clears the marks and the count.
 */
public class RecoverCancelListener implements DialogInterface.OnClickListener {

    public final PhotoTrashFragment owner;

    public RecoverCancelListener(PhotoTrashFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // actionMode is null when no selection mode is running, so finish is called only on a live
        // one.
        if (owner.actionMode != null) {
            owner.actionMode.finish();
        }
        dialog.dismiss();
    }
}
