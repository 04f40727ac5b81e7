/*
 * Count and items are read through items() on every call, so replacing the list behind it takes
 * effect without copying; item ids are simply positions.
 */
package unnamed;

import android.widget.BaseAdapter;

import java.util.List;

/** A grid's adapter over the list that items() gives at each call; subclasses make the views. */
public abstract class ItemListAdapter<T> extends BaseAdapter {

    public abstract List<T> items();

    @Override
    public int getCount() {
        return items().size();
    }

    @Override
    public Object getItem(int position) {
        return items().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
