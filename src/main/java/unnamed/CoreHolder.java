/*
 * Wraps one final Core reference given at construction.
 */
package unnamed;

public final class CoreHolder {
    public final Core core;

    public CoreHolder(final Core core) {
        this.core = core;
    }
}
