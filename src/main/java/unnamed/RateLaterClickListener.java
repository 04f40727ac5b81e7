/*
 * Dismiss-only click handler for the rate prompt; it holds the activity, but onClick acts only on
 * the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/** "Later" on the rate prompt: closes it. */
public class RateLaterClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public RateLaterClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
