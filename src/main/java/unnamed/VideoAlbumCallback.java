/*
 * One-method callback that hands the loaded video albums to the code that asked for them.
 */
package unnamed;

import java.util.ArrayList;

/** Receives the video albums that MediaAlbumLoader read, on the loading thread. */
public interface VideoAlbumCallback {
    void onAlbumsLoaded(ArrayList<VideoAlbum> albums);
}
