// Stand-in for a library thread pool setting: its pool size.
package unnamed;

public final class ThreadPoolConfig {
    public final int size;

    public ThreadPoolConfig(int size) {
        this.size = size;
    }
}
