// Stand-in for the ad SDK's reflective loader context: the executor that loads, the class loader, the key
// and the decoder of the hidden names.
package unnamed;

import java.util.concurrent.ExecutorService;

public class LoaderContext {
    public final ExecutorService executor;
    public final ClassLoader classLoader;
    public final byte[] key;
    public final NameDecoder decoder = new NameDecoder();

    public LoaderContext(ExecutorService executor, ClassLoader classLoader, byte[] key) {
        this.executor = executor;
        this.classLoader = classLoader;
        this.key = key;
    }

    /** The code's own hidden names stay hidden: this stand-in decodes nothing. */
    public static final class NameDecoder {
        public byte[] decode(byte[] bytes, String data) throws DecodeException {
            throw new DecodeException("no decoder in this build");
        }
    }
}
