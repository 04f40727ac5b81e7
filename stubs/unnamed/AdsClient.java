// Stand-in for the ad SDK's client singleton: its flag store.
package unnamed;

public final class AdsClient {
    public static final AdsClient instance = new AdsClient();

    public final FlagReader flags = new FlagReader();
}
