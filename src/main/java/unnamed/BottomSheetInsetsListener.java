/*
 * Applies window insets to a bottom sheet view. It stores the top inset on the sheet behavior. For
 * each edge the behavior opts into, it sets padding to that inset plus the padding recorded before
 * any insets. Start and end are mapped to left and right by layout direction. Peek height is
 * recomputed whenever bottom or gesture insets were used.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetInsetsListener implements InsetsApplyListener {
    public final PaddingUtils.InsetsCallback callback;
    public final PaddingUtils.RelativePadding initialPadding;

    public BottomSheetInsetsListener(PaddingUtils.InsetsCallback callback, PaddingUtils.RelativePadding initialPadding) {
        this.callback = callback;
        this.initialPadding = initialPadding;
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        // Base padding comes from the initial snapshot, not the view's current padding, so
        // repeated inset passes do not add up; e.g. initial bottom 16 with a 48 inset gives 64 on
        // every pass.
        int start = initialPadding.start;
        int end = initialPadding.end;
        int bottom = initialPadding.bottom;
        // The cast requires the callback given at construction to be a BottomSheetInsetsCallback.
        BottomSheetInsetsCallback behavior = (BottomSheetInsetsCallback) callback;
        behavior.sheetBehavior.insetTop = insets.getInsetTop();
        boolean rtl = PaddingUtils.isLayoutRtl(view);
        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();
        BottomSheetBehavior sheetBehavior = behavior.sheetBehavior;
        if (sheetBehavior.paddingBottomSystemWindowInsets) {
            sheetBehavior.insetBottom = insets.getInsetBottom();
            bottomPadding = behavior.sheetBehavior.insetBottom + bottom;
        }
        if (behavior.sheetBehavior.paddingLeftSystemWindowInsets) {
            // In RTL the left edge is the end side, so left padding uses end; in LTR it uses
            // start, and the right edge mirrors this.
            int side = rtl ? end : start;
            leftPadding = insets.getInsetLeft() + side;
        }
        if (behavior.sheetBehavior.paddingRightSystemWindowInsets) {
            int side = !rtl ? end : start;
            rightPadding = insets.getInsetRight() + side;
        }
        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
        if (behavior.useGestureInsets)
            behavior.sheetBehavior.gestureInsetBottom = insets.impl.getGestureInsets().bottom;
        sheetBehavior = behavior.sheetBehavior;
        if (sheetBehavior.paddingBottomSystemWindowInsets || behavior.useGestureInsets) {
            sheetBehavior.updatePeekHeight(false);
        }
        return insets;
    }
}
