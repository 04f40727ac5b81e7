// Stand-in for the ad SDK's IOnCustomTemplateAdLoadedListener under its short name.
package unnamed;

import android.os.IInterface;

public interface rh1 extends IInterface {
}
