// Stand-in for androidx.appcompat.app.AlertDialog: the framework AlertDialog, and a Builder that collects
// its parts and creates it.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.View;

/**
 * Extends the framework AlertDialog in this stub, whereas AppCompat's AlertDialog extends
 * AppCompatDialog with its own layout.
 */
public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The parts of the dialog a Builder collects. */
    public static class Params {
        public View view;
        public CharSequence title;
        public CharSequence message;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        public boolean cancelable = true;
    }

    public static class Builder {
        final Params params = new Params();
        final Context context;
        final int theme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            this.theme = themeResId;
            // A theme of 0 keeps the given context unchanged in this stub, whereas AppCompat
            // resolves 0 to the context's alertDialogTheme attribute.
            this.context = themeResId == 0 ? context : new ContextThemeWrapper(context, themeResId);
        }

        public Context getContext() {
            return context;
        }

        public Builder setView(View view) {
            params.view = view;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        public Builder setTitle(int resId) {
            return setTitle(context.getText(resId));
        }

        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        public Builder setMessage(int resId) {
            return setMessage(context.getText(resId));
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.positiveText = text;
            params.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            params.negativeText = text;
            params.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, theme);
            apply(dialog);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        void apply(AlertDialog dialog) {
            if (params.title != null) {
                dialog.setTitle(params.title);
            }
            if (params.message != null) {
                dialog.setMessage(params.message);
            }
            if (params.view != null) {
                dialog.setView(params.view);
            }
            if (params.positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, params.positiveText, params.positiveListener);
            }
            if (params.negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
            }
            dialog.setCancelable(params.cancelable);
        }
    }
}
