// Stand-in for the ad SDK's request config provider.
package unnamed;

public class ConfigProvider implements InstanceProvider<RequestConfig> {
    public final RequestConfig config;

    public ConfigProvider(RequestConfig config) {
        this.config = config;
    }

    public RequestConfig provide() {
        return config;
    }

    @Override
    public RequestConfig get() {
        return provide();
    }
}
