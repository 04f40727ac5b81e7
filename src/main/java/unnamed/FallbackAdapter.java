/*
 * Final rk0 subclass that adds nothing, so all its behaviour comes from rk0.
 */
package unnamed;

public final class FallbackAdapter extends rk0 {

}
