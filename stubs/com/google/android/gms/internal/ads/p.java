// Stand-in for the ad SDK's future helpers under their short name: d() gives a future already done.
package com.google.android.gms.internal.ads;

import unnamed.AsyncResult;

public final class p {
    public static <T> AsyncResult<T> d(T value) {
        return new AsyncResult<>(value);
    }
}
