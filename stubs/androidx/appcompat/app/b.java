// Stand-in for androidx.appcompat.app.b: the AlertDialog under its short name; e(message) sets the message,
// d(which, text, listener) a button, and b.a(context).a() builds one.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class b extends AlertDialog {
    protected b(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void e(CharSequence message) {
        setMessage(message);
    }

    public void d(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(which, text, listener);
    }

    public static class a extends AlertDialog.Builder {
        public a(Context context) {
            super(context);
        }

        @Override
        public b a() {
            b dialog = new b(context, theme);
            apply(dialog);
            return dialog;
        }

        @Override
        public b create() {
            return a();
        }
    }
}
