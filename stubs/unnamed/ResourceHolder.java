// Stand-in for Glide's Resource: holds one decoded value.
package unnamed;

/**
 * Lacks getResourceClass, getSize and recycle, which Glide's Resource interface declares.
 */
public class ResourceHolder<T> {
    public final T value;

    public ResourceHolder(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }
}
