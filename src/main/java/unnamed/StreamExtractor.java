package unnamed;

import java.io.IOException;

/**
 * Reads from an ExtractorInput, seeks, and exposes a SeekMap.
 */
public interface StreamExtractor {

    long read(ExtractorInput input) throws IOException;

    void seek(long position);

    SeekMap getSeekMap();

}
