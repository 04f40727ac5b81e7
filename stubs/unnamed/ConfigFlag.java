// Stand-in for the ad SDK's flag under another name (the same kind as AdFlag).
package unnamed;

public class ConfigFlag<T> extends AdFlag<T> {
    public ConfigFlag(String key, T defaultValue) {
        super(key, defaultValue);
    }
}
