package unnamed;

import android.view.View;

/**
 * The delete sheet's Cancel on the Photos screen: closes the sheet, the selection stays.
 */
public class CeckListener3 implements View.OnClickListener {
    public final PhotoVaultFragment fragment;
    public final com.google.android.material.bottomsheet.a dialog;

    public CeckListener3(PhotoVaultFragment fragment, com.google.android.material.bottomsheet.a dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
