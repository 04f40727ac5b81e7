/*
 * RecyclerView adapter over a caller-owned list of HomeMenuItem. Each bind sets the icon, title
 * and count, decodes a preview synchronously on the binding thread, and wires a tap to
 * menuItemListener with the bound position. Previews try an image decode first and fall back to
 * VideoAdapter.thumbnail, hiding the preview view when both give null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrano.securefile.R;

import java.util.ArrayList;

/** The home screen's Photos/Videos/Files rows: icon, title, count and the first item's preview. */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.Holder> {

    public final Context context;
    public final ArrayList<HomeMenuItem> items;
    /**
     * Set after construction; while it is null, taps are ignored.
     */
    public MenuItemListener menuItemListener;

    public MenuAdapter(Context context, ArrayList<HomeMenuItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_home_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        HomeMenuItem item = items.get(position);
        holder.icon.setImageResource(item.icon);
        holder.title.setText(item.title);
        holder.count.setText(String.valueOf(item.count));
        Bitmap preview = decodePreview(item.preview);
        holder.preview.setImageBitmap(preview);
        // GONE rather than INVISIBLE, so a row without a preview collapses that space.
        holder.preview.setVisibility(preview == null ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuItemListener != null) {
                    // The position is the one captured when this row was bound.
                    menuItemListener.onMenuItemClick(position);
                }
            }
        });
    }

    /** A small bitmap of the file at path, or a video's frame; null when it is empty or neither (a document). */
    public static Bitmap decodePreview(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Sample size 4 decodes a quarter of each side, e.g. a 4000x3000 photo becomes 1000x750,
        // one sixteenth of the pixels.
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // decodeFile gives null for a non-image file, so videos reach the thumbnail path.
        return bitmap != null ? bitmap : VideoAdapter.thumbnail(path);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Views are looked up once per inflated row and reused on each bind.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView count;
        public final ImageView preview;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_menu_icon);
            title = itemView.findViewById(R.id.tv_menu_title);
            count = itemView.findViewById(R.id.tv_menu_count);
            preview = itemView.findViewById(R.id.iv_menu_preview);
        }
    }
}
