// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior: the sheet's inset state as the
// insets listener sets it (r top inset, q_2 bottom inset, k gesture inset; m, n, o whether bottom, left and
// right insets pad the sheet); L(animate) lays out the sheet's peek height again.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {
    public int r;
    public boolean m;
    public boolean n;
    public boolean o;
    public int q_2;
    public int k;
    public int peekHeight;
    public View sheet;

    /** Peek height: the base height plus the bottom inset when that pads the sheet. */
    public void L(boolean animate) {
        int height = peekHeight + (m ? q_2 : 0);
        if (sheet != null && sheet.getMinimumHeight() != height) {
            sheet.setMinimumHeight(height);
            sheet.requestLayout();
        }
    }
}
