/*
 * Two callbacks; of these, MenuAdapter calls only onMenuItemClick, with the row position.
 */
package unnamed;

/** Taps on the home screen's menu rows. */
public interface MenuItemListener {
    void onSectionClick(int sectionIndex);

    void onMenuItemClick(int position);
}
