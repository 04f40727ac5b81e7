// Stand-in for Google Mobile Ads' task that creates a native AdLoader builder: execute makes the
// builder.
package unnamed;

import android.content.Context;

public class AdLoaderBuilderTask {
    public AdLoaderBuilderTask(ClientApi clientApi, Context context, String adUnitId,
                               MediationAdapterFactory adapterFactory) {
    }

    public Object execute(Context context, boolean useFallback) {
        return new AdLoaderBuilder();
    }
}
