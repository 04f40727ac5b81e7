/*
 * Immutable value passed to ConfirmDialog; iconRes becomes the button's left compound drawable and
 * listener receives the tapped Button.
 */
package unnamed;

import android.view.View;

/** One button of a ConfirmDialog: its text, its icon and what a tap runs. */
public class DialogOption {

    public final String text;
    public final int iconRes;
    public final View.OnClickListener listener;

    public DialogOption(String text, int iconRes, View.OnClickListener listener) {
        this.text = text;
        this.iconRes = iconRes;
        this.listener = listener;
    }
}
