// Stand-in for the transfer listener that HttpClientConfig attaches to its sources.
package unnamed;

public interface ProxyConfig extends TransferListener {
}
