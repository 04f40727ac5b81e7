/*
 * Compares with Long.compare on size exactly as SizeAscComparator does, so the descending order
 * comes only from the fragment's later reversal. Equal sizes compare as 0.
 */
package unnamed;

import java.util.Comparator;

/**
 * Sort choice "size, largest first": compares smallest first, because PhotoVaultFragment
 * reverses the list after sorting with it.
 */
public class SizeDescComparator implements Comparator<PhotoItem> {
    public final PhotoVaultFragment fragment;

    public SizeDescComparator(PhotoVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(PhotoItem a, PhotoItem b) {
        return Long.compare(a.size, b.size);
    }
}
