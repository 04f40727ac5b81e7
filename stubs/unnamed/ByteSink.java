// Stand-in for protobuf's ByteString as a LazyStringList element (no members are called).
package unnamed;

public final class ByteSink {
}
