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

/** The image albums as rows (cover, name, count); a tap opens the album through the listener. */
public class ImageAlbumAdapter extends RecyclerView.Adapter<ImageAlbumAdapter.Holder> {

    public interface OnAlbumClickListener {
        void openAlbum(int i);
    }

    public final Context context;
    public ArrayList<ImageAlbum> albums;
    public OnAlbumClickListener listener;

    public ImageAlbumAdapter(Context context, ArrayList<ImageAlbum> albums, OnAlbumClickListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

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
        ImageAlbum album = albums.get(position);
        holder.name.setText(album.name);
        holder.count.setText(context.getString(R.string.picker_album_count, album.images.size()));
        Bitmap cover = album.images.isEmpty() ? null
                : PhotoAdapter.decodeBitmap(album.images.get(0).path, 128);
        if (cover != null) {
            holder.cover.setImageBitmap(cover);
        } else {
            holder.cover.setImageResource(R.drawable.photo_file);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.openAlbum(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return albums == null ? 0 : albums.size();
    }
}
