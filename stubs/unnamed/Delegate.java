// Stand-in for a library delegate that CacheStreamHelper holds (no members are called).
package unnamed;

public class Delegate {
}
