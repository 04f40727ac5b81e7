// Stand-in for ExoPlayer's HttpDataSourceException: the failed request and the message.
package unnamed;

import java.io.IOException;

public class HttpRequestException extends IOException {
    public final HttpRequestSpec request;

    public HttpRequestException(String message, HttpRequestSpec request) {
        super(message);
        this.request = request;
    }
}
