package unnamed;

/**
 * A component of the measurement host (ChannelCache is one): it belongs to the host, which is also
 * the runtime its users read settings through, and is started once.
 */
public abstract class CacheBase {
    public final MeasurementHost host;
    /** The runtime this component reads its settings through: the host. */
    public final Object runtime;
    public boolean initialized;

    public CacheBase(MeasurementHost host) {
        this.host = host;
        this.runtime = host;
    }

    /** Starts the component; a second start is a mistake. */
    public final void start() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        this.initialized = true;
    }

    /** Clears the component's state. */
    public abstract void reset();
}
