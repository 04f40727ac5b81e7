/*
 * Describes a method to look up by name and parameter types through a host context. The
 * constructor immediately submits a MethodLoaderTask carrying this object to the host's executor.
 * method starts null and is volatile, so a value written by another thread is seen here.
 * loadedLatch starts at one, so anyone awaiting it blocks until it is counted down.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

public final class ReflectiveCaller {
    public final LoaderContext host;

    public final String methodName;

    public final String fieldName;

    public final Class<?>[] parameterTypes;

    // cached method handle
    public volatile Method method = null;

    public final CountDownLatch loadedLatch = new CountDownLatch(1);

    public ReflectiveCaller(
            LoaderContext host,
            String methodName,
            String fieldName,
            Class<?>... parameterTypes) {

        this.host = host;
        this.methodName = methodName;
        this.fieldName = fieldName;
        this.parameterTypes = parameterTypes;


        // Every final field is assigned before this line, because the task on the executor may
        // read them as soon as it is submitted.
        host.executor.submit(new MethodLoaderTask(this));
    }

    public String decryptToString(byte[] bytes, String algorithm) throws UnsupportedEncodingException, DecodeException {
        // The host decoder turns the bytes into plain bytes, which are then read as UTF-8.
        final byte[] decompressedBytes = host.decoder.decode(bytes, algorithm);
        return new String(decompressedBytes, "UTF-8");
    }
}
