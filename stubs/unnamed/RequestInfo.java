// Stand-in for the ad SDK's request info: its values as a bundle.
package unnamed;

import android.os.Bundle;

public class RequestInfo {
    public final Bundle values = new Bundle();

    public Bundle toBundle() {
        return new Bundle(values);
    }
}
