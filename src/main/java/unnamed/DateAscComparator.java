/*
 * Compares two photos by File.lastModified of their paths; a file that no longer exists reads as 0
 * and sorts first.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

/**
 * Orders photos by the hidden file's last-modified time, oldest first.
 */
public class DateAscComparator implements Comparator<PhotoItem> {
    public final PhotoVaultFragment fragment;

    public DateAscComparator(PhotoVaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(PhotoItem a, PhotoItem b) {
        // Long.compare gives the sign without subtracting, so distant times cannot overflow.
        return Long.compare(new File(a.path).lastModified(), new File(b.path).lastModified());
    }
}
