/*
 * A process-wide static flag, false until some code sets it.
 */
package unnamed;

/** Device facts the home screen reads; a tablet gets a two-column menu. */
public class DeviceConfig {
    public static boolean isTablet = false;
}
