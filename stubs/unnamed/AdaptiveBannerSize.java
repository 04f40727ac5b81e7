// Stand-in for Google Mobile Ads' AdSize: an anchored adaptive banner of a width in dp, 15% of the
// screen height tall, between 50 and 90 dp.
package unnamed;

import android.content.Context;

public class AdaptiveBannerSize {
    public final int width;
    public final int height;

    public AdaptiveBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    static int heightFor(Context context) {
        int screenDp = context.getResources().getConfiguration().screenHeightDp;
        return Math.max(50, Math.min(90, Math.round(screenDp * 0.15f)));
    }

    public static AdaptiveBannerSize forWidth(Context context, int width) {
        return new AdaptiveBannerSize(width, heightFor(context));
    }
}
