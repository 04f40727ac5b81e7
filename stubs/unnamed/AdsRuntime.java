// Stand-in for the ad SDK's runtime singleton: its services.
package unnamed;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final AdServices services = AdServices.instance;
}
