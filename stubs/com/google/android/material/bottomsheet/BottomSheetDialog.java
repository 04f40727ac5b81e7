// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialog: a dialog at the bottom of the
// screen that shows the content view it is given.
package com.google.android.material.bottomsheet;

import android.content.Context;

public class BottomSheetDialog extends a {
    public BottomSheetDialog(Context context) {
        this(context, 0);
    }

    public BottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
