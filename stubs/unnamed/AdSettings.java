// Stand-in for the ad SDK's settings singleton: the same flag store as AdsClient.
package unnamed;

public final class AdSettings {
    public static final AdSettings INSTANCE = new AdSettings();

    public final FlagReader flagReader = AdsClient.instance.flags;
}
