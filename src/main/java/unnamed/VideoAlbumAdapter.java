package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrano.securefile.R;

import java.util.ArrayList;

/** The video albums as rows (first video's frame, name, count); a tap opens the album. */
public class VideoAlbumAdapter extends RecyclerView.Adapter<ImageAlbumAdapter.Holder> {

    public interface OnAlbumClickListener {
        void openAlbum(int i);
    }

    public final Context context;
    public ArrayList<VideoAlbum> albums;
    public OnAlbumClickListener listener;

    public VideoAlbumAdapter(Context context, ArrayList<VideoAlbum> albums, OnAlbumClickListener listener) {
        this.context = context;
        this.albums = albums;
        this.listener = listener;
    }

    @Override
    public ImageAlbumAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageAlbumAdapter.Holder(
                LayoutInflater.from(context).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(final ImageAlbumAdapter.Holder holder, int position) {
        VideoAlbum album = albums.get(position);
        holder.name.setText(album.name);
        holder.count.setText(context.getString(R.string.picker_album_count, album.videos.size()));
        Bitmap cover = album.videos.isEmpty() ? null : VideoAdapter.thumbnail(album.videos.get(0).path);
        if (cover != null) {
            holder.cover.setImageBitmap(cover);
        } else {
            holder.cover.setImageResource(R.drawable.play);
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
