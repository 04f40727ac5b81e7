// Stand-in for an HTTP connection pool: how many idle connections it keeps.
package unnamed;

public final class ConnectionPool {
    public final int maxIdle;

    public ConnectionPool(int maxIdle) {
        this.maxIdle = maxIdle;
    }
}
