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
}
