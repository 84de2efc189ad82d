package unnamed;

/**
 * A component of the measurement service whose values are computed once, at start: making it
 * tells the service to expect it, init() computes the values and reports it started, and the
 * getters check that this has happened.
 */
public abstract class AbstractCollector {
    public final AppMeasurement owner;
    public boolean initialized;

    public AbstractCollector(AppMeasurement owner) {
        this.owner = owner;
        owner.expectedCount.incrementAndGet();
    }

    /** Computes the values; true when the component reports its start itself, later. */
    public abstract boolean compute();

    public final void init() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!compute()) {
            this.owner.start();
        }
        this.initialized = true;
    }

    /** Throws unless init() has run. */
    public final void ensureCached() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void ensureUpdated() {
        ensureCached();
    }
}
