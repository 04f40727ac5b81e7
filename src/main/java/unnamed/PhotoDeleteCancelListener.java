/*
 * Cancel handler for the Photos delete sheet; it only dismisses the dialog and changes neither the
 * fragment's list nor any file.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The delete sheet's Cancel on the Photos screen: closes the sheet, the selection stays.
 */
public class PhotoDeleteCancelListener implements View.OnClickListener {
    public final PhotoVaultFragment fragment;
    public final BottomSheetDialog dialog;

    public PhotoDeleteCancelListener(PhotoVaultFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
