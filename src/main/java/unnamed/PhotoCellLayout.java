/*
 * Sizes each cell of the photo list from the list's layout manager; only a GridLayoutManager
 * supplies a span count, and any other manager counts as one column.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The size of a photo cell. */
public class PhotoCellLayout {
    /**
     * The layout params of one item of the photo list: a square cell of the list's width divided
     * by the grid's span count, or a full-width row when the list has one column.
     */
    public static ViewGroup.LayoutParams createLayoutParams(Context context, RecyclerView recyclerView) {
        int spanCount = 1;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        }
        if (spanCount <= 1) {
            return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A list that has not been measured yet reports width 0, so the display width stands in.
        int width = recyclerView.getWidth() > 0 ? recyclerView.getWidth()
                : context.getResources().getDisplayMetrics().widthPixels;
        // Integer division: 1080 px over 3 spans gives 360-px squares; over 7 spans it gives 154
        // px, with 2 px left over.
        int side = width / spanCount;
        return new ViewGroup.LayoutParams(side, side);
    }
}
