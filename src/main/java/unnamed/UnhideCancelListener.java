package unnamed;

import android.view.View;

import com.melrano.securefile.activity.FullScreenViewActivity;

/**
 * Cancel of the unhide sheet (Photos screen, photo viewer, Files screen): closes the sheet.
 */
public class UnhideCancelListener implements View.OnClickListener {
    public final com.google.android.material.bottomsheet.a dialog;

    public UnhideCancelListener(PhotoVaultFragment fragment, com.google.android.material.bottomsheet.a dialog) {
        this.dialog = dialog;
    }

    public UnhideCancelListener(FullScreenViewActivity activity, com.google.android.material.bottomsheet.a dialog) {
        this.dialog = dialog;
    }

    public UnhideCancelListener(HiddenFilesFragment fragment, com.google.android.material.bottomsheet.a dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
