/*
 * Supplies ad-request signals as an already-completed future that wraps a Bundle. The constructor
 * stores the request inputs and takes a clock from the shared runtime services. produce() reads a
 * runtime flag, and only when it is on does it apply the provider's data to the signals context
 * and copy the request info into the bundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class AdRequestBundler implements SignalSource {

    public static final Object LOCK = new Object();

    public final String adUnit;
    public final String appId;

    public final RequestInfo requestInfo;
    public final SignalsContext signalsContext;
    public final SignalsProvider signalsProvider;
    public final Clock clock;

    public AdRequestBundler(String appId, String adUnit, SignalsContext signalsContextInput, RequestInfo requestInfo, SignalsProvider signalsProvider) {

        this.appId           = appId;
        this.adUnit          = adUnit;
        this.signalsContext  = signalsContextInput;
        this.requestInfo = requestInfo;
        this.signalsProvider     = signalsProvider;

        this.clock = AdsRuntime.instance.services.clock();
    }


    @Override
    public final ListenableFuture produce() {
        final Bundle bundle = new Bundle();
        final AdFlag<Boolean> flag = AdFlags.bundleSignalsEnabled;

        // When the flag is off, the returned signal still completes, but it carries an empty
        // Bundle.
        if (AdsClient.instance.flags.get(flag).booleanValue()) {
            signalsContext.apply(signalsProvider.data);

            bundle.putAll(requestInfo.toBundle());
        }

        // No work is deferred: the future is already done when it is returned, so callers never
        // wait on it.
        return Futures.immediateFuture(new BundleSignal(this, bundle));

    }
}
