/*
 * Immutable holder of one key name, fixed at construction.
 */
package unnamed;

/** Names the key a fingerprint scan unlocks. */
public class FingerprintKey {
    public final String keyName;

    public FingerprintKey(String keyName) {
        this.keyName = keyName;
    }
}
