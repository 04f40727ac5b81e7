// Stand-in for Play services' ConnectionResult: the error code.
package unnamed;

public final class ConnectionResult {
    public final int code;

    public ConnectionResult(int code) {
        this.code = code;
    }
}
