/*
 * Called once per load, with an empty list when nothing was read.
 */
package unnamed;

import java.util.ArrayList;

/** Receives the image albums that MediaAlbumLoader read, on the loading thread. */
public interface ImageAlbumCallback {
    void onAlbumsLoaded(ArrayList<ImageAlbum> albums);
}
