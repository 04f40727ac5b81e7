// Stand-in for Glide's Encoder: writes the data to a file, true when it was written.
package unnamed;

import java.io.File;

public interface FileEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
