package unnamed;

/** The AppMeasurement component that runs the measurement service's remote-service calls. */
public final class ServiceRunner {
    public final AppMeasurement owner;
    public boolean initialized;

    public ServiceRunner(AppMeasurement owner) {
        this.owner = owner;
    }

    /** Starts once and counts itself among the owner's started components. */
    public final void start() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        owner.start();
        initialized = true;
    }
}
