package unnamed;

/**
 * The row listener of PhotoAdapter: the same taps and long presses as ItemClickListener.
 */
public interface PhotoSelectionListener extends ItemClickListener {
}
