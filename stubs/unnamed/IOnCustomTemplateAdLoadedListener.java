// Stand-in for the ad SDK's IOnCustomTemplateAdLoadedListener.
package unnamed;

import android.os.IInterface;

public interface IOnCustomTemplateAdLoadedListener extends IInterface {
}
