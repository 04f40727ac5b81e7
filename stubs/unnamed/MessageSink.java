// Stand-in for the ad-SDK web view's message channel to its page.
package unnamed;

import java.util.Map;

public interface MessageSink {
    void send(String name, Map<?, ?> params);
}
