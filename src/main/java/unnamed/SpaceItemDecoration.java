/*
 * Spaces a RecyclerView's items evenly.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The same space, a dimension resource, on every side of each row. */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int space;

    public SpaceItemDecoration(Context context, int dimenRes) {
        this.space = context.getResources().getDimensionPixelSize(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring rows each add their own space, so with 8 px the gap between two rows is 16
        // px and the list's edges get 8 px.
        outRect.set(space, space, space, space);
    }
}
