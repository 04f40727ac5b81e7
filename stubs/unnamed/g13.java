// Stand-in for an ad-SDK source type under its short name (no members are called).
package unnamed;

public class g13 {
}
