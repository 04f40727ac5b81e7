// Stand-in for the ad SDK's reflective loader task: decodes the class and method names, looks the method
// up and stores it in the caller, then releases the caller's latch whether or not the load worked.
package unnamed;

public final class MethodLoaderTask implements Runnable {
    public final ReflectiveCaller caller;

    public MethodLoaderTask(ReflectiveCaller caller) {
        this.caller = caller;
    }

    @Override
    public void run() {
        try {
            LoaderContext host = caller.host;
            Class<?> type = host.classLoader.loadClass(caller.decryptToString(host.key, caller.methodName));
            caller.method = type.getMethod(caller.decryptToString(host.key, caller.fieldName), caller.parameterTypes);
        } catch (Exception | LinkageError e) {
            caller.method = null;
        } finally {
            caller.loadedLatch.countDown();
        }
    }
}
