// Stand-in for an ad-SDK internal value under its short name (no members are called).
package unnamed;

public final class tt1 {
}
