// Stand-in for Google Mobile Ads' task that creates an app-open ad manager.
package unnamed;

import android.content.Context;

public class AppOpenAdManagerTask {
    private final ClientApi clientApi;
    private final AdSizeParcel adSize;
    private final String adUnitId;

    public AppOpenAdManagerTask(ClientApi clientApi, Context context, AdSizeParcel adSize, String adUnitId,
                                MediationAdapterFactory adapterFactory, int version) {
        this.clientApi = clientApi;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    public Object execute(Context context, boolean useFallback) {
        return clientApi.createAppOpenAdManager(context, adSize, adUnitId);
    }
}
