package unnamed;

/**
 * Receives taps on the photo list (PhotoAdapter's itemListener): the same taps and long presses
 * as ItemClickListener, by the item's adapter position.
 */
public interface PhotoItemListener extends ItemClickListener {
}
