/*
 * One object implements both RecyclerView.Adapter and ListAdapter, so one item list can feed
 * either widget. Both sides share bind, which sizes the image, decodes a down-sampled bitmap
 * synchronously and shows the selection state. The constructor registers a RecyclerView observer
 * that forwards onChanged to gridObservers, so notifyDataSetChanged from updateItems also
 * refreshes a GridView. Finer notifications such as notifyItemChanged do not reach the grid.
 */
package unnamed;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrano.securefile.R;

import java.util.ArrayList;

/**
 * Shows photo items (or hidden files) with their image, name and size, and marks the selected
 * ones. It serves a RecyclerView (the Photos and Files screens: primitiveList, itemSize, taps to
 * itemListener and listener) and a GridView (the image picker: dataList, square cells of
 * columnWidth; the grid reports taps itself). A data change reported either way reaches both.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> implements ListAdapter {
    public final Context context;
    /** The items a RecyclerView shows. */
    public ArrayList<PhotoItem> primitiveList;
    /** The items a GridView shows. */
    public ArrayList<PhotoItem> dataList;
    public PhotoItemListener itemListener;
    public PhotoSelectionListener listener;
    /** A RecyclerView cell: a square of the grid, or a full-width row. */
    public ViewGroup.LayoutParams itemSize;
    /** A GridView cell's side in pixels. */
    public int columnWidth;
    /**
     * Holds the observers a GridView registers through registerDataSetObserver; they are notified
     * only through the RecyclerView-side onChanged bridge.
     */
    public final DataSetObservable gridObservers = new DataSetObservable();

    public PhotoAdapter(Context context, ArrayList<PhotoItem> items) {
        this.context = context;
        this.primitiveList = items;
        // Both fields start as the same list, so the two widgets show the same items unless one
        // field is reassigned directly.
        this.dataList = items;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                gridObservers.notifyChanged();
            }
        });
    }

    public void updateItems(ArrayList<PhotoItem> items) {
        primitiveList = items;
        // Both sides are swapped before notifying, so whichever widget is attached sees the new
        // list.
        dataList = items;
        notifyDataSetChanged();
    }

    /** The file at path decoded to about maxSide pixels; null when it is not an image. */
    public static Bitmap decodeBitmap(String path, int maxSide) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Non-positive dimensions mean the file is not a decodable image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample while the halved longer side still reaches maxSide: for a 4000px side
        // and maxSide 128, sample rises to 16, decoding about 250px; a maxSide of 0 keeps sample
        // at 1.
        while (maxSide > 0 && Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final View text;
        public final TextView name;
        public final TextView details;
        public final View check;

        public Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.photo_image);
            text = itemView.findViewById(R.id.photo_text);
            name = itemView.findViewById(R.id.photo_name);
            details = itemView.findViewById(R.id.photo_details);
            check = itemView.findViewById(R.id.photo_check);
            // The holder is stored as the view's tag, so getView can recover it from a recycled
            // convertView.
            itemView.setTag(this);
        }

        /** The image at side x side pixels showing bitmap (fallback when null), with or without text. */
        public void showImage(int side, boolean withText, Bitmap bitmap, int fallback) {
            image.setLayoutParams(new LinearLayout.LayoutParams(side, side));
            text.setVisibility(withText ? View.VISIBLE : View.GONE);
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            } else {
                image.setImageResource(fallback);
            }
        }

        /** The check and the highlight of a selected item. */
        public void showSelected(boolean selected) {
            check.setVisibility(selected ? View.VISIBLE : View.GONE);
            // A background of 0 is transparent, which clears a highlight left on a recycled view.
            itemView.setBackgroundColor(selected
                    ? itemView.getContext().getResources().getColor(R.color.photo_selected) : 0);
        }
    }

    /** Shows one item; side > 0 makes a square image cell without text, else a row. */
    public void bind(Holder holder, PhotoItem item, int side) {
        // Rows use a 64dp image converted to pixels, e.g. 168px at density 2.625.
        int rowImage = Math.round(64 * context.getResources().getDisplayMetrics().density);
        boolean cell = side > 0;
        int imageSide = cell ? side : rowImage;
        holder.name.setText(item.name);
        holder.details.setText(Formatter.formatShortFileSize(context, item.size));
        // Decoding at the displayed side keeps the bitmap between that side and about twice it,
        // rather than at the photo's full size.
        holder.showImage(imageSide, !cell, decodeBitmap(item.path, imageSide), R.drawable.photo_file);
        holder.showSelected(item.selected);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        int side = 0;
        if (itemSize != null) {
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(itemSize));
            // A width of MATCH_PARENT (-1) or WRAP_CONTENT (-2) clamps to 0, which makes bind draw
            // a row instead of a square cell.
            side = Math.max(itemSize.width, 0);
        }
        bind(holder, primitiveList.get(position), side);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time from the holder, so it follows moves since binding; it is
                // NO_POSITION (-1) if the item was removed.
                int position = holder.getAdapterPosition();
                // Each listener that is set gets the same position, itemListener first.
                if (itemListener != null) {
                    itemListener.onItemClick(position);
                }
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (itemListener != null) {
                    itemListener.onItemLongClick(position);
                }
                if (listener != null) {
                    listener.onItemLongClick(position);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty instead of failing.
        return primitiveList == null ? 0 : primitiveList.size();
    }

    // The GridView's side: ListAdapter over dataList.

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the tagged holder of a recycled view, or inflates a new one.
        Holder holder = convertView == null ? onCreateViewHolder(parent, 0) : (Holder) convertView.getTag();
        // Without a set columnWidth, a cell is a third of the screen width, e.g. 360px on a
        // 1080px-wide screen.
        bind(holder, dataList.get(position), columnWidth > 0 ? columnWidth
                : context.getResources().getDisplayMetrics().widthPixels / 3);
        return holder.itemView;
    }

    @Override
    public int getViewTypeCount() {
        // One view type, since every cell comes from the same layout.
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // GridView registrations go to gridObservers rather than the RecyclerView observable; only
        // the onChanged bridge links the two.
        gridObservers.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        gridObservers.unregisterObserver(observer);
    }
}
