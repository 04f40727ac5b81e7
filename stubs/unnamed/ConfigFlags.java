// Stand-in for the ad SDK's flag table under another name.
package unnamed;

public final class ConfigFlags {
    public static final ConfigFlag<Boolean> EXTRA_LISTENERS_ENABLED = new ConfigFlag<>("gads:extra_listeners_enabled", false);
}
