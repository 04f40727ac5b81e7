// Stand-in for the ad SDK's decode failure.
package unnamed;

public final class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }
}
