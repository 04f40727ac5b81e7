/*
 * Sends the user to the app's store listing: the dialog closes first, then a market: link is
 * tried, then the web page.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Submit on the rate prompt: closes it and opens the store page of the given package. */
public class RateSubmitClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;
    public final String packageName;

    public RateSubmitClickListener(Activity activity, Dialog dialog, String packageName) {
        this.activity = activity;
        this.dialog = dialog;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
