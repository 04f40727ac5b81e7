// Stand-in for the APK signature verifier's data source under its short name: zza() its size, a() feeds
// a range of it to digests.
package unnamed;

import java.security.MessageDigest;

public interface rk3 {
    long zza();

    void a(MessageDigest[] digests, long offset, int size);
}
