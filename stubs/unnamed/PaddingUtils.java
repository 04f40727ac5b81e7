// Stand-in for material's ViewUtils padding helpers: the insets callback, the padding saved at setup and
// the layout direction check.
package unnamed;

import android.view.View;

public final class PaddingUtils {
    public interface InsetsCallback {
    }

    public static final class RelativePadding {
        public final int start, top, end, bottom;

        public RelativePadding(int start, int top, int end, int bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }

    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
