/*
 * Collects byte ranges into a growable array and ignores every append until started is true. size
 * counts the valid bytes, and limit is an exclusive end index.
 */
package unnamed;

import java.util.Arrays;

public final class NalBuffer {
    public static final byte[] START_CODE = {0, 0, 1};

    public boolean started;

    public int count, size;


    public byte[] buffer = new byte[128];

    public final void append(byte[] bytes, int offset, int limit) {
        if (!started) {
            return;
        }
        int readLength = limit - offset;
        byte[] buffer = this.buffer;
        int length = buffer.length;
        int requiredCapacity = this.size + readLength;
        // Growth doubles the needed size: with size 120, appending 20 bytes needs 140, so a
        // 128-byte buffer becomes 280 bytes.
        if (length < requiredCapacity) {
            this.buffer = Arrays.copyOf(buffer, requiredCapacity + requiredCapacity);
        }
        System.arraycopy(bytes, offset, this.buffer, this.size, readLength);
        this.size += readLength;
    }
}
