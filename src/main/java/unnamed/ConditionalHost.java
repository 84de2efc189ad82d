package unnamed;

import android.content.ServiceConnection;

/**
 * The measurement service's connection to its remote service: held while connected, dropped on
 * disconnect (DispatchTask kind 0 disconnects it after inactivity).
 */
public final class ConditionalHost {
    /** The AppMeasurement this connection belongs to. */
    public final Object owner;
    public ServiceConnection connection;
    public boolean initialized;
    /** The measurement's runtime (its logger and settings), set when the measurement builds it. */
    public MeasurementRuntime runtime;
    /** When the service was last called (elapsed realtime), for the inactivity disconnect. */
    public long lastServiceCallMillis;

    public ConditionalHost(Object owner) {
        this.owner = owner;
    }

    /** Starts once and counts itself among the owner's started components. */
    public final void start() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        ((AppMeasurement) owner).start();
        initialized = true;
    }

    /** The owner must be set up before the connection is used. */
    public final void prepare() {
        AppMeasurement.requireInit(this.owner);
    }

    public final boolean isConnected() {
        return this.connection != null;
    }

    public final void disconnect() {
        ServiceConnection held = this.connection;
        this.connection = null;
        if (held != null) {
            try {
                ((AppMeasurement) this.owner).context.unbindService(held);
            } catch (IllegalArgumentException | IllegalStateException e) {
                // Already unbound.
            }
        }
    }

    /** The remote service went away (name tells which): the host's connection is dropped. */
    public static void handleServiceDisconnected(ConditionalHost host, android.content.ComponentName name) {
        host.connection = null;
    }

    /** Work on the connection runs on the measurement worker thread. */
    public final void checkReady() {
        ((AppMeasurement) this.owner).scheduler.checkOnWorkerThread();
    }

    /** The connection must have been started. */
    public final void checkConnected() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** The app a call to the service is for: its app ids; withPreviousId is not kept here. */
    public final com.google.android.gms._measurement.internal.zzq buildRequest(boolean withPreviousId) {
        AppConfig config = ((AppMeasurement) this.owner).getAppConfig();
        return new com.google.android.gms._measurement.internal.zzq(config.getAppId(), config.getGmpAppId(), null, null, 0L, 0L, null,
                false, false, 0L, null, 0L, 0L, 0, false, false, null, null, 0L, null, null, null, null, null);
    }

    /** Runs a call to the service; the call itself handles a missing service. */
    public final void submit(Runnable task) {
        checkReady();
        task.run();
    }

    /**
     * Sends one user property to the service for app; a null property clears it. A failing call is
     * logged and dropped.
     */
    public final void setUserProperty(MeasurementServiceInterface service,
            com.google.android.gms._measurement.internal.zzlc property,
            com.google.android.gms._measurement.internal.zzq app) {
        checkReady();
        try {
            service.setUserProperty(property, app);
        } catch (android.os.RemoteException e) {
            if (runtime != null) {
                runtime.logger.error.log(e, "Failed to send user property to the service");
            }
        }
    }

    /** Notes that the service was just used: its inactivity disconnect counts from now. */
    public final void afterServiceCall() {
        checkReady();
        lastServiceCallMillis = android.os.SystemClock.elapsedRealtime();
    }
}
