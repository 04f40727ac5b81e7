// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: the sheet's inset state as the
// insets listener sets it (insetTop, insetBottom, gestureInsetBottom; whether bottom, left and right insets
// pad the sheet); updatePeekHeight(animate) lays out the sheet's peek height again.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {
    public int insetTop;
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public int insetBottom;
    public int gestureInsetBottom;
    public int peekHeight;
    public View sheet;

    /** Peek height: the base height plus the bottom inset when that pads the sheet. */
    public void updatePeekHeight(boolean animate) {
        // Ignores animate and sets the sheet's minimum height; the library moves the collapsed
        // sheet and can animate it there.
        int height = peekHeight + (paddingBottomSystemWindowInsets ? insetBottom : 0);
        if (sheet != null && sheet.getMinimumHeight() != height) {
            sheet.setMinimumHeight(height);
            sheet.requestLayout();
        }
    }
}
