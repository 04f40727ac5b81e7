/*
 * Wraps an AlertDialog built from the fixed fields. showDialog builds and shows it, attaching a
 * button for each non-null DialogOption and then putting each option's icon on its button. The
 * dialog field is null until showDialog first runs, and each call replaces it. Buttons exist only
 * once the dialog is shown, so the icons must be applied after dialog.show().
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * A title, a message and up to three DialogOption buttons (positive, negative, neutral; a null
 * option has no button). A tap closes the dialog and runs the option's listener with its button.
 * An icon of -111 means none.
 */
public class ConfirmDialog {

    /**
     * Sentinel for iconRes: with it the builder gets no icon, and any other value goes to setIcon
     * as a resource id.
     */
    public static final int NO_ICON = -111;

    public final BaseActivity activity;
    public final String title;
    public final String message;
    public final boolean cancelable;
    public final DialogOption positive;
    public final DialogOption negative;
    public final int iconRes;
    public final DialogOption neutral;
    public AlertDialog dialog;

    public ConfirmDialog(BaseActivity activity, String title, String message, boolean cancelable,
                         DialogOption positive, DialogOption negative, int iconRes, DialogOption neutral) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
        this.positive = positive;
        this.negative = negative;
        this.iconRes = iconRes;
        this.neutral = neutral;
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        if (iconRes != NO_ICON) {
            builder.setIcon(iconRes);
        }
        // Buttons are added to the created dialog rather than the builder, so each click listener
        // can reach dialog.getButton for the tapped button.
        dialog = builder.create();
        addButton(DialogInterface.BUTTON_POSITIVE, positive);
        addButton(DialogInterface.BUTTON_NEGATIVE, negative);
        addButton(DialogInterface.BUTTON_NEUTRAL, neutral);
        dialog.show();
        // getButton gives null before show, so this step cannot move above dialog.show().
        showIcon(DialogInterface.BUTTON_POSITIVE, positive);
        showIcon(DialogInterface.BUTTON_NEGATIVE, negative);
        showIcon(DialogInterface.BUTTON_NEUTRAL, neutral);
    }

    private void addButton(int which, final DialogOption option) {
        if (option != null) {
            dialog.setButton(which, option.text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int w) {
                    // w is the tapped button's which code, so the listener receives that Button
                    // view as its View argument.
                    option.listener.onClick(dialog.getButton(w));
                }
            });
        }
    }

    private void showIcon(int which, DialogOption option) {
        Button button = dialog.getButton(which);
        if (option != null && button != null) {
            button.setCompoundDrawablesWithIntrinsicBounds(option.iconRes, 0, 0, 0);
        }
    }
}
