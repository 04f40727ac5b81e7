// Stand-in for the ArrayMap that Glide's load path cache keeps.
package unnamed;

import java.util.HashMap;

public final class LookupMap<K, V> extends HashMap<K, V> {
}
