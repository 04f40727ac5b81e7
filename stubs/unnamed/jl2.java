// Stand-in for the ad SDK's request error under its short name: its error code.
package unnamed;

public final class jl2 extends Exception {
    public final int code;

    public jl2(int code) {
        super("Ad request error " + code);
        this.code = code;
    }
}
