// Stand-in for Play services' ConnectionResult under its short name: the error code.
package unnamed;

public final class ea {
    public final int code;

    public ea(int code) {
        this.code = code;
    }
}
