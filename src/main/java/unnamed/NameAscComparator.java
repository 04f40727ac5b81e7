/*
 * Compares display names with compareToIgnoreCase, so "apple" and "Apple" tie; a null name throws.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders photos by display name, A to Z, ignoring case.
 */
public class NameAscComparator implements Comparator<PhotoItem> {
    public final PhotoVaultFragment fragment;

    public NameAscComparator(PhotoVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(PhotoItem a, PhotoItem b) {
        return a.name.compareToIgnoreCase(b.name);
    }
}
