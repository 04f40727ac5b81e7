/*
 * Generic over the album type A. The binding code is shared, and the four abstract methods give
 * each album's name, count, cover and fallback drawable. Holders are inflated from item_album and
 * filled in onBindViewHolder. The list is kept by reference, so an owner that changes it has to
 * call the adapter's notify methods for the rows to update.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrano.securefile.R;

import java.util.ArrayList;

/**
 * Albums as rows (cover, name, count); a tap opens the album through the listener. The subclasses
 * say what an album's name, size and cover are.
 */
public abstract class AlbumAdapter<A> extends RecyclerView.Adapter<AlbumAdapter.Holder> {

    public interface OnAlbumClickListener {
        void openAlbum(int position);
    }

    public final Context context;
    /**
     * Kept as given, not copied; null counts as no albums.
     */
    public ArrayList<A> albums;
    public OnAlbumClickListener listener;

    public AlbumAdapter(Context context, ArrayList<A> albums, OnAlbumClickListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

    public abstract String name(A album);

    /**
     * The number of items in the album, shown as the row's count.
     */
    public abstract int size(A album);

    /** The album's cover, or null when it has none. */
    public abstract Bitmap cover(A album);

    /** The drawable shown when the album has no cover. */
    public abstract int noCover();

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView name;
        public final TextView count;

        public Holder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.album_cover);
            name = itemView.findViewById(R.id.album_name);
            count = itemView.findViewById(R.id.album_count);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        A album = albums.get(position);
        holder.name.setText(name(album));
        // The size is the format argument of picker_album_count.
        holder.count.setText(context.getString(R.string.picker_album_count, size(album)));
        Bitmap cover = cover(album);
        if (cover != null) {
            holder.cover.setImageBitmap(cover);
        } else {
            // Without a cover the subclass's fallback drawable is shown instead of leaving the old
            // image.
            holder.cover.setImageResource(noCover());
        }
        // A new listener is set on every bind and replaces the one left from the holder's previous
        // album.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so it stays right after rows move. It
                    // can be NO_POSITION (-1) while the row is being removed.
                    listener.openAlbum(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return albums == null ? 0 : albums.size();
    }
}
