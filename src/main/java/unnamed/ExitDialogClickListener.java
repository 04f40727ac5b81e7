/*
 * Dismisses the sheet, starts the next screen and finishes the current activity, so going back
 * from the next screen does not return here.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.melrano.securefile.activity.ThnakuActivity;

/** The exit sheet's exit text: closes the sheet and this screen and opens the thank-you screen. */
public class ExitDialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public ExitDialogClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before finish keeps the dialog from outliving its activity's window.
        dialog.dismiss();
        activity.startActivity(new Intent(activity, ThnakuActivity.class));
        activity.finish();
    }
}
