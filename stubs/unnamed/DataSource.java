// Stand-in for the APK signature verifier's DataSource: size() is its length, feedIntoMessageDigests() feeds
// a range of it to digests.
package unnamed;

import java.security.MessageDigest;

public interface DataSource {
    long size();

    void feedIntoMessageDigests(MessageDigest[] digests, long offset, int size);
}
