/*
 * Turns the delete sheet's confirmation into a background delete: the click builds the fragment's
 * inner DeleteFilesTask from the two checkboxes and starts it.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The delete sheet's Delete on the Photos screen: runs the delete task with the two boxes' states
 * as they are when pressed, and closes the sheet.
 */
public class PhotoDeleteConfirmListener implements View.OnClickListener {
    public final PhotoVaultFragment fragment;
    public final CheckBox trashBox;
    public final CheckBox cloudBox;
    public final BottomSheetDialog dialog;

    public PhotoDeleteConfirmListener(PhotoVaultFragment fragment, CheckBox trashBox, CheckBox cloudBox,
                         BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.trashBox = trashBox;
        this.cloudBox = cloudBox;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The box states are read at the click itself. DeleteFilesTask is an inner class, so it is
        // created through fragment.new.
        fragment.new DeleteFilesTask(trashBox.isChecked(), cloudBox.isChecked()).execute();
        dialog.dismiss();
    }
}
