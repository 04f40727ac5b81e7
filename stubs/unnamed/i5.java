// Stand-in for Play services' client connection callbacks under their short name: a is told of a
// suspended connection, b of a failed one.
package unnamed;

public final class i5 {
    public interface a {
        void a(int cause);
    }

    public interface b {
        void b(ea result);
    }
}
