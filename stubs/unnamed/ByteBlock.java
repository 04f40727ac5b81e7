// Stand-in for protobuf's ByteString: an immutable run of bytes.
package unnamed;

public final class ByteBlock {
    public static final ByteBlock EMPTY = new ByteBlock(new byte[0]);

    public final byte[] bytes;

    public ByteBlock(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
