package unnamed;

import android.os.Binder;

import java.io.InputStream;

/**
 * Tracks a remote service connection. Callback a only logs, and b logs and then hands jl2(1) to
 * responses.
 */
public abstract class ServiceConnectionBase implements i5.a, i5.b {

    public final tv1<InputStream> responses;

    public pr1 serviceManager;
    public br1 connector;

    public final Object lock = new Object();
    public boolean connected = false;
    public boolean disposed = false;

    public ServiceConnectionBase() {
        this.responses = new tv1<InputStream>();
    }

    @Override
    public final void a(final int cause) {
        c40.f("Cannot connect to remote service, fallback to local instance.");
    }

    @Override
    public void b(final ea result) {
        c40.f("Disconnected from remote ad request service.");
        this.responses.c(new jl2(1));
    }

    /**
     * connector must be set before this is called. It is disconnected only when i() or j() is
     * true. flushPendingCommands pushes this thread's pending binder commands to the driver.
     */
    public final void disconnect() {
        synchronized (this.lock) {
            this.disposed = true;
            if (this.connector.i() || this.connector.j())
                this.connector.c();
            Binder.flushPendingCommands();
        }
    }

}
