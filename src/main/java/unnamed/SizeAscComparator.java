/*
 * Ascending size comparator. Long.compare avoids the overflow that casting a difference of two
 * longs to int could hit.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders photos by size in bytes, smallest first.
 */
public class SizeAscComparator implements Comparator<PhotoItem> {
    public final PhotoVaultFragment fragment;

    public SizeAscComparator(PhotoVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(PhotoItem a, PhotoItem b) {
        return Long.compare(a.size, b.size);
    }
}
