// Stand-in for Google Mobile Ads' native AdLoader.Builder task (obfuscated): d makes the builder.
package unnamed;

import android.content.Context;

public class da1 {
    public da1(fa1 clientFactory, Context context, String adUnitId, rm1 adapterCreator) {
    }

    public Object d(Context context, boolean useFallback) {
        return new za1();
    }
}
