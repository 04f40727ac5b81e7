/*
 * Exposes a ByteBuffer's bytes as a digest source: a requested byte range is sliced out and fed to
 * each MessageDigest in turn.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ByteBufferDigestSource implements DataSource, o33 {
    public final Object buffer;

    public ByteBufferDigestSource(final g13 source) {
        this.buffer = source;
    }

    public ByteBufferDigestSource(final ByteBuffer buffer) {
        // Slicing makes position 0 the caller's current position, so indexes and size() count only
        // the bytes remaining at construction.
        this.buffer = buffer.slice();
    }

    @Override
    public Object zza_2() {
        return ((tt3) this.buffer).z;
    }

    @Override
    public void feedIntoMessageDigests(final MessageDigest[] digests,
            final long index,
            final int size) {
        ByteBuffer sliced;
        // The lock keeps concurrent calls from mixing limits and positions. Index 10 and size 5
        // slice out bytes 10 through 14.
        synchronized ((ByteBuffer) this.buffer) {
            // The limit is set first: a position past the previous call's limit would be refused.
            ((Buffer) this.buffer).limit((int) index + size);
            ((Buffer) this.buffer).position((int) index);
            sliced = ((ByteBuffer) this.buffer).slice();
        }
        for (final var digest : digests) {
            ((Buffer) sliced).position(0);
            // Each digest gets a rewound slice, because update consumes the slice's remaining
            // bytes.
            digest.update(sliced);
        }
    }

    @Override
    public long size() {
        return ((ByteBuffer) this.buffer).capacity();
    }

}
