// Stand-in for the ad SDK's dependency module (no members are called).
package unnamed;

public final class AdModule {
}
