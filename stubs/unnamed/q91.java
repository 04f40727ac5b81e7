// Stand-in for Google Mobile Ads' request parcel factory (obfuscated): a is the instance.
package unnamed;

import android.content.Context;

public class q91 {
    public static final q91 a = new q91();

    public tc1 a(Context context, tc1 request) {
        return request;
    }
}
