/*
 * Positive button of the recover dialog: it starts the fragment's inner RecoverTask and does no
 * database work itself.
 */
package unnamed;

import android.content.DialogInterface;

/** Recovers the selected trash items: their rows get trash 0 again. */
public class RecoverConfirmListener implements DialogInterface.OnClickListener {

    public final PhotoTrashFragment owner;

    public RecoverConfirmListener(PhotoTrashFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.new RecoverTask().execute();
    }
}
