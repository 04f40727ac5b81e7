// Stand-in for the ad SDK's request error: its error code.
package unnamed;

public final class AdRequestException extends Exception {
    public final int code;

    public AdRequestException(int code) {
        super("Ad request error " + code);
        this.code = code;
    }
}
