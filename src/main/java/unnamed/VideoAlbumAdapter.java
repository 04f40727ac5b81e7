/*
 * Adapts VideoAlbum to the generic AlbumAdapter by supplying each album's name, video count, cover
 * bitmap and fallback drawable for the base class to ask for.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.melrano.securefile.R;

import java.util.ArrayList;

/** The video albums as rows: the first video's frame as cover, name and count. */
public class VideoAlbumAdapter extends AlbumAdapter<VideoAlbum> {

    /**
     * Adds nothing; it gives callers a listener type named for video albums.
     */
    public interface OnAlbumClickListener extends AlbumAdapter.OnAlbumClickListener {
    }

    public VideoAlbumAdapter(Context context, ArrayList<VideoAlbum> albums, OnAlbumClickListener listener) {
        super(context, albums, listener);
    }

    @Override
    public String name(VideoAlbum album) {
        return album.name;
    }

    @Override
    public int size(VideoAlbum album) {
        return album.videos.size();
    }

    @Override
    public Bitmap cover(VideoAlbum album) {
        // An empty album has no cover and returns null; otherwise only the first video's frame is
        // read.
        return album.videos.isEmpty() ? null : VideoAdapter.thumbnail(album.videos.get(0).path);
    }

    @Override
    public int noCover() {
        return R.drawable.play;
    }
}
