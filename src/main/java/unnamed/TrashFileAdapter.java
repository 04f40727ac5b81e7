/*
 * Adapter for trash lists of FileItem. Each bind sets the row's name, picks the background from
 * the item's selected flag, and forwards taps and long presses by position to one shared
 * ItemClickListener, which the owner sets after construction.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrano.securefile.R;

import java.util.ArrayList;

/** The rows of a trash screen: each item's name, highlighted while selected. */
public class TrashFileAdapter extends RecyclerView.Adapter<TrashFileAdapter.Holder> {

    public final Context context;
    public final ArrayList<FileItem> items;
    /**
     * Must be set before the first tap; a null listener throws NullPointerException in the row
     * handlers.
     */
    public ItemClickListener listener;

    public TrashFileAdapter(Context context, ArrayList<FileItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_trash_file, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        FileItem item = items.get(position);
        holder.name.setText(item.name);
        // Selection is shown only through this colour, so a change to item.selected appears only
        // after the row is bound again.
        holder.itemView.setBackgroundColor(context.getResources().getColor(
                item.selected ? R.color.trash_item_selected : R.color.white));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time; it stays correct only while the list
                // is rebound after items move or are removed.
                listener.onItemClick(position);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemLongClick(position);
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_trash_name);
        }
    }
}
