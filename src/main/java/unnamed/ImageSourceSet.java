/*
 * Holds (Uri, flag) entries compared by value. Two sets are equal when their entries are, and an
 * entry matches another only when both its Uri and its flag match. The entries set is public and
 * mutable, so its hash changes with its contents.
 */
package unnamed;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public final class ImageSourceSet {
    public final Set<UriEntry> entries = new HashSet();

    public int size() {
        return this.entries.size();
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImageSourceSet imageSourceSet = (ImageSourceSet) o;
        return this.entries.equals(imageSourceSet.entries);
    }

    public int hashCode() {
        return this.entries.hashCode();
    }

    public static final class UriEntry {
        public final boolean flag;
        public final Uri uri;

        public UriEntry(Uri uri, boolean flag) {
            this.uri = uri;
            this.flag = flag;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            UriEntry uriEntry = (UriEntry) o;
            // Requires a non-null uri, since it is dereferenced here and in hashCode.
            return this.flag == uriEntry.flag && this.uri.equals(uriEntry.uri);
        }

        public int hashCode() {
            // For a Uri hash h this gives 31h + 1 with the flag set and 31h without it.
            return (this.uri.hashCode() * 31) + (this.flag ? 1 : 0);
        }
    }
}
