// Stand-in for Play services' ObjectWrapper: wraps one object for a binder call.
package unnamed;

public final class ObjectWrapper<T> {
    public final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }
}
