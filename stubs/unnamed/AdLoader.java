// Stand-in for Google Mobile Ads' AdLoader: its context, its client and the request parcel factory.
package unnamed;

import android.content.Context;

public class AdLoader {
    public final Context context;
    public final AdLoaderClient client;
    public final AdRequestParcelFactory requestFactory;

    public AdLoader(Context context, AdLoaderClient client, AdRequestParcelFactory requestFactory) {
        this.context = context;
        this.client = client;
        this.requestFactory = requestFactory;
    }
}
