// Stand-in for the ad SDK's signals context: apply() takes in the provider's data.
package unnamed;

import android.os.Bundle;

public class SignalsContext {
    public final Bundle signals = new Bundle();

    public void apply(Bundle data) {
        signals.putAll(data);
    }
}
