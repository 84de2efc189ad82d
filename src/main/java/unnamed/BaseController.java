package unnamed;

/**
 * A part of the measurement runtime: it holds the runtime it belongs to (measurement) and is
 * initialized once. A part whose isDismissible answers false needs no setup of its own, so
 * initialize only marks it ready.
 */
public abstract class BaseController {
    public final Object measurement;
    public boolean initialized;

    public BaseController(Object measurement) {
        this.measurement = measurement;
    }

    /** Whether this part does setup of its own when initialized (onInitialize). */
    public abstract boolean isDismissible();

    /** The part's own setup; runs from initialize only when isDismissible answers true. */
    public void onInitialize() {
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (isDismissible()) {
            onInitialize();
        }
        initialized = true;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
