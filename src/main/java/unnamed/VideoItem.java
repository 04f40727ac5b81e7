package unnamed;

/** A hidden or picked video; the same record as PhotoItem (the Videos screen reads picks as PhotoItem). */
public class VideoItem extends PhotoItem {
}
