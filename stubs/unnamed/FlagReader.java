// Stand-in for the ad SDK's flag store: a flag's set value, else its default.
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagReader {
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(AdFlag<T> flag) {
        Object value = values.get(flag.key);
        return value == null ? flag.defaultValue : (T) value;
    }
}
