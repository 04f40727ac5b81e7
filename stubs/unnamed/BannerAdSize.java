// Stand-in for Google Mobile Ads' AdSize under a second name.
package unnamed;

import android.content.Context;

public class BannerAdSize extends AdaptiveBannerSize {
    public BannerAdSize(int width, int height) {
        super(width, height);
    }

    public static BannerAdSize forWidth(Context context, int width) {
        return new BannerAdSize(width, heightFor(context));
    }
}
