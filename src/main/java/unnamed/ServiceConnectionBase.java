package unnamed;

import android.os.Binder;

import java.io.InputStream;

/**
 * Tracks a remote service connection. onConnectionSuspended only logs, and onConnectionFailed logs
 * and then hands AdRequestException(1) to responses.
 */
public abstract class ServiceConnectionBase implements BaseGmsClient.BaseConnectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener {

    public final SettableFuture<InputStream> responses;

    public pr1 serviceManager;
    public ServiceConnector connector;

    public final Object lock = new Object();
    public boolean connected = false;
    public boolean disposed = false;

    public ServiceConnectionBase() {
        this.responses = new SettableFuture<InputStream>();
    }

    @Override
    public final void onConnectionSuspended(final int cause) {
        AdClientLog.info("Cannot connect to remote service, fallback to local instance.");
    }

    @Override
    public void onConnectionFailed(final ConnectionResult result) {
        AdClientLog.info("Disconnected from remote ad request service.");
        this.responses.setException(new AdRequestException(1));
    }

    /**
     * connector must be set before this is called. It is disconnected only when isConnected() or isConnecting() is
     * true. flushPendingCommands pushes this thread's pending binder commands to the driver.
     */
    public final void disconnect() {
        synchronized (this.lock) {
            this.disposed = true;
            if (this.connector.isConnected() || this.connector.isConnecting())
                this.connector.disconnect();
            Binder.flushPendingCommands();
        }
    }

}
