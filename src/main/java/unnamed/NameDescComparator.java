/*
 * Uses compareToIgnoreCase on display names, so names that differ only in case tie and a null name
 * throws NullPointerException.
 */
package unnamed;

import java.util.Comparator;

/**
 * Sort choice "name, Z to A": compares A to Z, because PhotoVaultFragment reverses the list after
 * sorting with it.
 */
public class NameDescComparator implements Comparator<PhotoItem> {
    public final PhotoVaultFragment fragment;

    public NameDescComparator(PhotoVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(PhotoItem a, PhotoItem b) {
        return a.name.compareToIgnoreCase(b.name);
    }
}
