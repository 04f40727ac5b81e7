/*
 * Fills AlbumAdapter's hooks for image albums: the name, the image count, a cover decoded from the
 * first image at about 128 pixels, and a file drawable for noCover.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.melrano.securefile.R;

import java.util.ArrayList;

/** The image albums as rows: the first picture as cover, name and count. */
public class ImageAlbumAdapter extends AlbumAdapter<ImageAlbum> {

    public interface OnAlbumClickListener extends AlbumAdapter.OnAlbumClickListener {
    }

    public ImageAlbumAdapter(Context context, ArrayList<ImageAlbum> albums, OnAlbumClickListener listener) {
        super(context, albums, listener);
    }

    @Override
    public String name(ImageAlbum album) {
        return album.name;
    }

    @Override
    public int size(ImageAlbum album) {
        return album.images.size();
    }

    @Override
    public Bitmap cover(ImageAlbum album) {
        // Null for an empty album, or when decodeBitmap cannot read the first file as an image.
        return album.images.isEmpty() ? null : PhotoAdapter.decodeBitmap(album.images.get(0).path, 128);
    }

    @Override
    public int noCover() {
        return R.drawable.photo_file;
    }
}
