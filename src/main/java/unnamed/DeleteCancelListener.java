package unnamed;

import android.view.View;

import com.melrano.securefile.activity.FullScreenViewActivity;

/**
 * Cancel of a delete prompt (photo viewer, Files screen, trash): closes the sheet when there is
 * one; nothing is deleted.
 */
public class DeleteCancelListener implements View.OnClickListener {
    public FullScreenViewActivity activity;
    public HiddenFilesFragment filesFragment;
    public PhotoTrashFragment trashFragment;
    public com.google.android.material.bottomsheet.a dialog;

    public DeleteCancelListener(FullScreenViewActivity activity, com.google.android.material.bottomsheet.a dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public DeleteCancelListener(HiddenFilesFragment fragment, com.google.android.material.bottomsheet.a dialog) {
        this.filesFragment = fragment;
        this.dialog = dialog;
    }

    public DeleteCancelListener(PhotoTrashFragment fragment) {
        this.trashFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
