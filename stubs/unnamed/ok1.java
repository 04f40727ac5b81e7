// Stand-in for a Play services client under its short name: e is its connection, whose h is the remote
// service once bound.
package unnamed;

public class ok1 {
    public static class Connection {
        public ys3 h;
    }

    public final Connection e;

    public ok1(Connection connection) {
        this.e = connection;
    }
}
