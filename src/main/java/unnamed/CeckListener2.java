package unnamed;

import android.widget.CheckBox;
import android.widget.LinearLayout;

/**
 * The delete sheet's "cloud" box on the Photos screen: the same rule as CeckListener, with the
 * trash box as the other box.
 */
public class CeckListener2 extends CeckListener {

    public CeckListener2(PhotoVaultFragment fragment, LinearLayout careful, CheckBox otherBox) {
        super(fragment, careful, otherBox);
    }
}
