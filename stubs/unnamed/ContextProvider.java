// Stand-in for the ad SDK's context provider.
package unnamed;

import android.content.Context;

public class ContextProvider implements InstanceProvider<Context> {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public Context provide() {
        return context;
    }

    @Override
    public Context get() {
        return provide();
    }
}
