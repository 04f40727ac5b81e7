package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Applies window insets to a bottom sheet view. Each inset is added to the padding saved at setup
 * rather than to the current padding, so repeated calls do not build up.
 */
public final class BottomSheetInsetsListener implements InsetsApplyListener {
    public final PaddingUtils.InsetsCallback callback;
    public final PaddingUtils.RelativePadding initialPadding;

    public BottomSheetInsetsListener(PaddingUtils.InsetsCallback aVar, PaddingUtils.RelativePadding bVar) {
        callback = aVar;
        initialPadding = bVar;
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        PaddingUtils.InsetsCallback aVar = callback;
        PaddingUtils.RelativePadding bVar = initialPadding;
        int start = bVar.start;
        int end = bVar.end;
        int bottom = bVar.bottom;
        BottomSheetInsetsCallback behavior = (BottomSheetInsetsCallback) aVar;
        behavior.sheetBehavior.r = insets.getInsetTop();
        boolean rtl = PaddingUtils.isLayoutRtl(view);
        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();
        BottomSheetBehavior sheetBehavior = behavior.sheetBehavior;
        if (sheetBehavior.m) {
            sheetBehavior.q_2 = insets.getInsetBottom();
            bottomPadding = behavior.sheetBehavior.q_2 + bottom;
        }
        if (behavior.sheetBehavior.n) {
            // In right-to-left layouts the left edge takes the end padding: with start 16, end 8
            // and a left inset of 24, the left padding becomes 32.
            int side = rtl ? end : start;
            leftPadding = insets.getInsetLeft() + side;
        }
        if (behavior.sheetBehavior.o) {
            int side = !rtl ? end : start;
            rightPadding = insets.getInsetRight() + side;
        }
        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);
        if (behavior.useGestureInsets)
            behavior.sheetBehavior.k = insets.impl.getGestureInsets().bottom;
        sheetBehavior = behavior.sheetBehavior;
        if (sheetBehavior.m || behavior.useGestureInsets) {
            sheetBehavior.L(false);
        }
        return insets;
    }
}
