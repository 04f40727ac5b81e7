// Stand-in for the ad SDK's config client: its context and config value.
package unnamed;

import android.content.Context;

public final class ConfigClient {
    public final Context context;
    public final String value;

    public ConfigClient(Context context, String value) {
        this.context = context;
        this.value = value;
    }
}
