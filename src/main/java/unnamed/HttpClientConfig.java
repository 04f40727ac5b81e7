/*
 * Each createDataSource call builds a fresh HttpSource from the current field values, and every
 * source shares one connection pool. Both timeouts default to 8000 and redirects are off. When a
 * proxy is set, it is attached to each new source as a listener.
 */
package unnamed;

public final class HttpClientConfig implements DataSourceFactory {
    public final ConnectionPool connectionPool = new ConnectionPool(5);
    public String userAgent;
    public int connectTimeout = 8000;
    public int readTimeout = 8000;
    public boolean followRedirects;
    public ProxyConfig proxy;

    @Override
    public final HttpSource createDataSource() {
        HttpSource source = new HttpSource(this.userAgent, this.connectTimeout, this.readTimeout, this.followRedirects, this.connectionPool, null, false);
        ProxyConfig proxyConfig = this.proxy;
        if (proxyConfig != null) {
            source.addListener(proxyConfig);
        }
        return source;
    }
}
