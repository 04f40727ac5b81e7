// Stand-in for the ad SDK's INativeCustomTemplateAd.
package unnamed;

import android.os.IInterface;

public interface INativeCustomTemplateAd extends IInterface {
}
