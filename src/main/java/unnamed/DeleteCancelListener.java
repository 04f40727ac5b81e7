/*
 * One cancel handler shared by three delete prompts. Each constructor records its screen, and for
 * the viewer and the Files screen also the bottom sheet; onClick only dismisses that sheet.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melrano.securefile.activity.FullScreenViewActivity;

/**
 * Cancel of a delete prompt (photo viewer, Files screen, trash): closes the sheet when there is
 * one; nothing is deleted.
 */
public class DeleteCancelListener implements View.OnClickListener {
    /**
     * Only one of the three screen fields is set, by whichever constructor ran; onClick reads none
     * of them.
     */
    public FullScreenViewActivity activity;
    public HiddenFilesFragment filesFragment;
    public PhotoTrashFragment trashFragment;
    public BottomSheetDialog dialog;

    public DeleteCancelListener(FullScreenViewActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public DeleteCancelListener(HiddenFilesFragment fragment, BottomSheetDialog dialog) {
        this.filesFragment = fragment;
        this.dialog = dialog;
    }

    public DeleteCancelListener(PhotoTrashFragment fragment) {
        this.trashFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Null for the trash prompt, whose constructor stores no dialog, so a tap there does
        // nothing in this handler.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
