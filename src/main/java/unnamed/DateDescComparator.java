/*
 * Compares photos by their files' last-modified times, ascending; a file that is gone reports 0
 * and lands first before the reversal.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Sort choice "date, newest first": compares oldest first, because PhotoVaultFragment reverses
 * the list after sorting with it.
 */
public class DateDescComparator implements Comparator<PhotoItem> {
    public final PhotoVaultFragment fragment;

    public DateDescComparator(PhotoVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(PhotoItem a, PhotoItem b) {
        // Long.compare gives the sign without subtracting, so far-apart times cannot overflow.
        return Long.compare(new File(a.path).lastModified(), new File(b.path).lastModified());
    }
}
