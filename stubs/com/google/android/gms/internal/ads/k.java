// Stand-in for the ad SDK's ad format enum under its short name (the constant the code names).
package com.google.android.gms.internal.ads;

public enum k {
    INTERSTITIAL
}
