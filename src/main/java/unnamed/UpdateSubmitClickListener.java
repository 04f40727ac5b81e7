/*
 * Reuses the rate prompt's submit handling for the update prompt.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

/** Update on the update prompt: closes it and opens this app's store page. */
public class UpdateSubmitClickListener extends RateSubmitClickListener {
    public UpdateSubmitClickListener(Activity activity, Dialog dialog) {
        // Passing this app's own package name makes the store page that opens the app itself.
        super(activity, dialog, activity.getPackageName());
    }
}
