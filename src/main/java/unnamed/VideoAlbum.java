/*
 * Plain holder: a name and a list that starts empty and is filled by whoever builds the albums.
 */
package unnamed;

import java.util.ArrayList;

/** One folder (media-store bucket) of videos: its name and its videos, newest first. */
public class VideoAlbum {
    public String name;
    public ArrayList<VideoItem> videos = new ArrayList<>();

    public VideoAlbum(String name) {
        this.name = name;
    }
}
