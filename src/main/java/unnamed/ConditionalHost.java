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
    /** The measurement this connection serves (the owner), as the service calls read it. */
    public final Object measurement;
    /** The same owner, as the runtime whose logger the calls use. */
    public final Object runtime;
    /** The bound measurement service; null while none is bound. */
    public MeasurementServiceInterface service;
    /** Disconnects after IDLE_DISCONNECT_MS without a service call (DispatchTask kind 0). */
    public final DispatchTask idleTimer;
    /** Fetches of the app instance id waiting for the service to be bound. */
    public final java.util.ArrayList<Runnable> pending = new java.util.ArrayList<>();

    public static final long IDLE_DISCONNECT_MS = 60000L;

    public ConditionalHost(Object owner) {
        this.owner = owner;
        this.measurement = owner;
        this.runtime = owner;
        this.idleTimer = new DispatchTask(this, null, 0);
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
        this.service = null;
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
        host.service = null;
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

    /** A call on the connection starts on the worker thread (checkReady) ... */
    public final void begin() {
        checkReady();
    }

    /** ... and on a started connection (checkConnected). */
    public final void end() {
        checkConnected();
    }

    /** Runs a call to the service (ReferenceCallbackTask's conditional properties query). */
    public final void execute(Runnable task) {
        submit(task);
    }

    /** Fetches the app instance id into ref (FetchAppInstanceIdRunnable), once the service is bound. */
    public final void setRef(java.util.concurrent.atomic.AtomicReference ref) {
        checkReady();
        checkConnected();
        Runnable fetch = new FetchAppInstanceIdRunnable(this, ref, buildRequest(false));
        if (this.service != null) {
            submit(fetch);
        } else {
            this.pending.add(fetch);
        }
    }

    /** A call on the service went through: the inactivity disconnect is armed again from now. */
    public final void restartIdleTimer() {
        checkReady();
        this.idleTimer.schedule(IDLE_DISCONNECT_MS);
    }

    public final void onInstanceIdFetched() {
        restartIdleTimer();
    }

    public final void afterServiceCall() {
        restartIdleTimer();
    }

    public final void markServiceUsed() {
        restartIdleTimer();
    }

    /** Sends a user property to the service for app; a null property (cleared) sends nothing. */
    public final void setUserProperty(MeasurementServiceInterface service, com.google.android.gms._measurement.internal.zzlc property,
            com.google.android.gms._measurement.internal.zzq app) {
        if (property == null) {
            return;
        }
        try {
            service.setUserProperty(property, app);
        } catch (android.os.RemoteException e) {
            ((AppMeasurement) this.owner).logger.errors.log("Failed to send user property to the service");
        }
    }

    /** Runs the calls that waited for the service, in the order they came; with no service they keep waiting. */
    public final void flushQueue() {
        checkReady();
        if (this.service == null) {
            return;
        }
        java.util.ArrayList<Runnable> waiting = new java.util.ArrayList<>(this.pending);
        this.pending.clear();
        for (Runnable task : waiting) {
            submit(task);
        }
    }

    /** Drops the connection and the calls waiting on it (the measurement data is being reset). */
    public final void reset() {
        checkReady();
        this.idleTimer.cancel();
        this.pending.clear();
        disconnect();
    }

    /** Starts again after a reset: the inactivity timer runs again, the service is bound again on the next call. */
    public final void restart() {
        checkReady();
        this.idleTimer.schedule(IDLE_DISCONNECT_MS);
    }
}
