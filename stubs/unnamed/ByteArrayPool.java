// Stand-in for Glide's ArrayPool of byte buffers: get() reuses a pooled buffer at least that large, put()
// hands one back.
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class ByteArrayPool {
    public final ArrayDeque<byte[]> pool = new ArrayDeque<>();

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(int size, Class<T> type) {
        for (Iterator<byte[]> it = pool.iterator(); it.hasNext(); ) {
            byte[] buffer = it.next();
            if (buffer.length >= size) {
                it.remove();
                return (T) buffer;
            }
        }
        return (T) new byte[size];
    }

    public synchronized void put(byte[] buffer) {
        pool.push(buffer);
    }
}
