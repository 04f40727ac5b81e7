// Stand-in for the ad SDK's clock: the wall-clock time.
package unnamed;

public final class Clock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
