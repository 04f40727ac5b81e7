// Stand-in for an ad-SDK internal value under its short name, built with a kind.
package unnamed;

public final class y71 {
    public final int kind;

    public y71(int kind) {
        this.kind = kind;
    }
}
