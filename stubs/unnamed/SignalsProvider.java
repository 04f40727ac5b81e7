// Stand-in for the ad SDK's signals provider: the signal data it holds.
package unnamed;

import android.os.Bundle;

public class SignalsProvider {
    public final Bundle data = new Bundle();
}
