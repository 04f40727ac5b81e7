// Stand-in for Google Mobile Ads' AdFormat enum (the constant the code names).
package com.google.android.gms.ads;

public enum AdFormat {
    /**
     * Only this constant here; the SDK enum has more formats.
     */
    INTERSTITIAL
}
