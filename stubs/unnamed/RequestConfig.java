// Stand-in for the ad SDK's request config: the value a ConfigClient is built with.
package unnamed;

public final class RequestConfig {
    public final String value;

    public RequestConfig(String value) {
        this.value = value;
    }
}
