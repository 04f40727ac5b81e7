// Stand-in for Google Mobile Ads' banner AdView under a second name.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public class BannerAdView extends AdMobBannerView {
    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
