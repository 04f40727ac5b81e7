// Stand-in for the ad SDK's flag table (the flags these pieces read; all off by default).
package unnamed;

public final class AdFlags {
    public static final AdFlag<Boolean> clickAttestationErrorReporting = new AdFlag<>("gads:click_attestation_error_reporting", false);
    public static final AdFlag<Boolean> bundleSignalsEnabled = new AdFlag<>("gads:bundle_signals_enabled", false);
}
