package unnamed;

import java.io.IOException;

/**
 * Reads from an fr3 input, seeks, and exposes an rs0 seek map.
 */
public interface StreamExtractor {

    long read(fr3 input) throws IOException;

    void seek(long position);

    rs0 getSeekMap();

}
