/*
 * Holds one shared static TypedAction, built with argument 1, as EXECUTOR.
 */
package unnamed;

public final class ExecutorHolder {
    public static final TypedAction EXECUTOR = new TypedAction(1);
}
