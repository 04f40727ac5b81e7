// Stand-in for the ad SDK's remote service manager under its short name (no members are called).
package unnamed;

public class pr1 {
}
