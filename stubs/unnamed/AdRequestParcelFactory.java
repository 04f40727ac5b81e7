// Stand-in for Google Mobile Ads' request parcel factory: the request as sent to the ad manager.
package unnamed;

import android.content.Context;

public class AdRequestParcelFactory {
    public static final AdRequestParcelFactory INSTANCE = new AdRequestParcelFactory();

    public AdRequestData create(Context context, AdRequestData request) {
        return request;
    }
}
