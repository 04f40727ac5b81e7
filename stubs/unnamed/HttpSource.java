// Stand-in for ExoPlayer's HTTP data source (no media is fetched): the settings it was made with and its
// transfer listeners.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class HttpSource {
    public final String userAgent;
    public final int connectTimeout, readTimeout;
    public final boolean followRedirects, keepPostFor302;
    public final ConnectionPool connectionPool;
    public final Object requestProperties;
    public final List<TransferListener> listeners = new ArrayList<>();

    public HttpSource(String userAgent, int connectTimeout, int readTimeout, boolean followRedirects, ConnectionPool connectionPool, Object requestProperties, boolean keepPostFor302) {
        this.userAgent = userAgent;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.followRedirects = followRedirects;
        this.connectionPool = connectionPool;
        this.requestProperties = requestProperties;
        this.keepPostFor302 = keepPostFor302;
    }

    public void addListener(TransferListener listener) {
        listeners.add(listener);
    }
}
