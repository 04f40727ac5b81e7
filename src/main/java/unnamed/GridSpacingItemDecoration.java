/*
 * Reads the dimension once, in pixels, and gives every cell the same inset on all four sides, so
 * the outer edges get only half a space.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Half of a dimension resource around each cell, so neighbouring cells are a whole space apart.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int halfSpace;

    public GridSpacingItemDecoration(Context context, int dimenRes) {
        // Integer halving: a 9px dimension gives 4px per side, so neighbouring cells end up 8px
        // apart.
        halfSpace = context.getResources().getDimensionPixelSize(dimenRes) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpace, halfSpace, halfSpace, halfSpace);
    }
}
