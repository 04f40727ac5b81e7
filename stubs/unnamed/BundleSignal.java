// Stand-in for the ad SDK's bundle signal: the bundle a SignalSource produced.
package unnamed;

import android.os.Bundle;

public final class BundleSignal {
    public final Object source;
    public final Bundle bundle;

    public BundleSignal(Object source, Bundle bundle) {
        this.source = source;
        this.bundle = bundle;
    }
}
