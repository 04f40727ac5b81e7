/*
 * Reports an HTTP response status as a request exception whose message reads "Response code: N",
 * passing the request to the parent exception.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class HttpResponseException extends HttpRequestException {

    public HttpResponseException(final int responseCode,
                                 final Map<String, List<String>> responseHeadersMap,
                                 final HttpRequestSpec request) {
        super("Response code: " + responseCode, request);
    }

}
