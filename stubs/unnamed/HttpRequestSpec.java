// Stand-in for ExoPlayer's DataSpec: the address a request reads.
package unnamed;

import android.net.Uri;

public final class HttpRequestSpec {
    public final Uri uri;

    public HttpRequestSpec(Uri uri) {
        this.uri = uri;
    }
}
