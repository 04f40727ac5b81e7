/*
 * Reuses the rate prompt's "later" handling unchanged for the update prompt, with no behaviour of
 * its own.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

/** "Later" on the update prompt: closes it, as on the rate prompt. */
public class UpdateLaterClickListener extends RateLaterClickListener {
    public UpdateLaterClickListener(Activity activity, Dialog dialog) {
        super(activity, dialog);
    }
}
