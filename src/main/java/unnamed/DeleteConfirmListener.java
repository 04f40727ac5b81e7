/*
 * Confirm handler shared by three delete prompts. Each constructor sets exactly one screen field,
 * and onClick dispatches on which one is non-null: the viewer first, then the Files screen, else
 * the trash. The viewer and Files constructors also capture the two checkboxes, which are read
 * only at tap time, so their state at the moment of the tap decides the task's arguments.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melrano.securefile.activity.FullScreenViewActivity;

/**
 * Confirm of a delete prompt. In the photo viewer and on the Files screen it runs the screen's
 * DeleteFilesTask with the trash and cloud boxes' states and closes the sheet; in the trash it runs
 * the permanent DeleteTask on the selection.
 */
public class DeleteConfirmListener implements View.OnClickListener {
    public FullScreenViewActivity activity;
    public HiddenFilesFragment filesFragment;
    public PhotoTrashFragment trashFragment;
    public CheckBox trashBox;
    public CheckBox cloudBox;
    public BottomSheetDialog dialog;

    public DeleteConfirmListener(FullScreenViewActivity activity, CheckBox trashBox, CheckBox cloudBox,
                                 BottomSheetDialog dialog) {
        this.activity = activity;
        this.trashBox = trashBox;
        this.cloudBox = cloudBox;
        this.dialog = dialog;
    }

    public DeleteConfirmListener(HiddenFilesFragment fragment, CheckBox trashBox, CheckBox cloudBox,
                                 BottomSheetDialog dialog) {
        this.filesFragment = fragment;
        this.trashBox = trashBox;
        this.cloudBox = cloudBox;
        this.dialog = dialog;
    }

    public DeleteConfirmListener(PhotoTrashFragment fragment) {
        this.trashFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The trash constructor leaves activity, filesFragment, the boxes and the dialog null, so
        // the else branch is its only path and it never touches the boxes.
        if (activity != null) {
            // The inner task is created on this viewer instance, so it works against that screen's
            // own state.
            activity.new DeleteFilesTask(trashBox.isChecked(), cloudBox.isChecked()).execute();
        } else if (filesFragment != null) {
            filesFragment.new DeleteFilesTask(trashBox.isChecked(), cloudBox.isChecked()).execute();
        } else {
            trashFragment.new DeleteTask().execute();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
