// Stand-in for Play services' ObjectWrapper under its short name: wraps one object for a binder call.
package unnamed;

public final class b00<T> {
    public final T wrapped;

    public b00(T wrapped) {
        this.wrapped = wrapped;
    }
}
