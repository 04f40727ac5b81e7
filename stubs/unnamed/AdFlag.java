// Stand-in for the ad SDK's flag: a key with a default; get() reads its current value from AdsClient.
package unnamed;

public class AdFlag<T> {
    public final String key;
    public final T defaultValue;

    public AdFlag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public T get() {
        return AdsClient.instance.flags.get(this);
    }
}
