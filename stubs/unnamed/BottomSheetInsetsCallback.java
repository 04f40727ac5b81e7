// Stand-in for material's bottom sheet insets callback: the behaviour it updates and whether gesture insets
// count.
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetInsetsCallback implements PaddingUtils.InsetsCallback {
    public final BottomSheetBehavior sheetBehavior;
    public final boolean useGestureInsets;

    public BottomSheetInsetsCallback(BottomSheetBehavior sheetBehavior, boolean useGestureInsets) {
        this.sheetBehavior = sheetBehavior;
        this.useGestureInsets = useGestureInsets;
    }
}
