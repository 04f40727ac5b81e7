/*
 * Closes the unhide bottom sheet without changing anything, with one constructor for each screen
 * that shows the sheet.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melrano.securefile.activity.FullScreenViewActivity;

/**
 * Cancel of the unhide sheet (Photos screen, photo viewer, Files screen): closes the sheet.
 */
public class UnhideCancelListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public UnhideCancelListener(PhotoVaultFragment fragment, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    public UnhideCancelListener(FullScreenViewActivity activity, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    public UnhideCancelListener(HiddenFilesFragment fragment, BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing is the whole of the cancel: no files or rows are touched, and the calling
        // screen's selection stays as it was.
        dialog.dismiss();
    }
}
