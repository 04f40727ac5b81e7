// Stand-in for the ad SDK's listenable future: here always already done with its value.
package unnamed;

public final class AsyncResult<T> {
    public final T value;

    public AsyncResult(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
