/*
 * Builds a new ConfigClient on every get() from the Context and the RequestConfig value supplied
 * by the two stored providers.
 */
package unnamed;

import android.content.Context;

public final class ConfigClientFactory implements InstanceFactory<ConfigClient> {
    public final InstanceProvider<Context> contextProvider;
    public final InstanceProvider<RequestConfig> configProvider;

    public ConfigClientFactory(AdModule module, InstanceProvider<Context> context, InstanceProvider<RequestConfig> config) {
        this.contextProvider = context;
        this.configProvider = config;
    }


    @Override
    public final ConfigClient get() {
        // Both casts require the concrete ContextProvider and ConfigProvider types; any other
        // provider fails here with ClassCastException.
        return new ConfigClient(((ContextProvider) contextProvider).provide(), ((ConfigProvider) configProvider).provide().value);
    }
}
