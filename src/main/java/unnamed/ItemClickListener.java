/*
 * Positions index the adapter's current list at the time of the tap.
 */
package unnamed;

/**
 * Receives taps and long presses on a list row, by its position in the adapter's list.
 */
public interface ItemClickListener {

    void onItemClick(int position);

    void onItemLongClick(int position);
}
