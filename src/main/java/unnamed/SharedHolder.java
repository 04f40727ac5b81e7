/*
 * Holds one static ThreadPoolConfig, built with argument 2, shared by every caller.
 */
package unnamed;

public final class SharedHolder {

    public static final ThreadPoolConfig sharedInstance = new ThreadPoolConfig(2);
}
