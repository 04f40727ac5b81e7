/*
 * Mutable holder; MediaAlbumLoader appends images in cursor order, so their order follows its
 * query.
 */
package unnamed;

import java.util.ArrayList;

/** One folder (media-store bucket) of images: its name and its pictures, newest first. */
public class ImageAlbum {
    public String name;
    public ArrayList<PhotoItem> images = new ArrayList<>();

    public ImageAlbum(String name) {
        this.name = name;
    }
}
