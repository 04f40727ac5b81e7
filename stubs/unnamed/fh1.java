// Stand-in for the ad SDK's INativeCustomTemplateAd under its short name.
package unnamed;

import android.os.IInterface;

public interface fh1 extends IInterface {
}
