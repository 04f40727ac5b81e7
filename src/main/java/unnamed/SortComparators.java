/*
 * Non-instantiable holder for shared comparators. BY_NAME is case-sensitive, so "Zebra" sorts
 * before "apple", and a null name throws NullPointerException.
 */
package unnamed;

import java.util.Comparator;

public final class SortComparators {

    private SortComparators() {
    }

    /** Names in String.compareTo order, as the descending name sort reverses it. */
    public static final Comparator<PhotoItem> BY_NAME = new Comparator<PhotoItem>() {
        @Override
        public int compare(PhotoItem obj1, PhotoItem obj2) {
            return obj1.name.compareTo(obj2.name);
        }
    };
}
