package unnamed;

/**
 * The measurement's data collection switch: whether events are collected, from the flag the user
 * saved, else the default the app set (enabledOverride), else on.
 */
public final class MeasurementService {
    /** The AppMeasurement this switch belongs to. */
    public final Object measurement;
    public final Logger2 logger;
    /** The default data collection state the app set; null while it set none. */
    public Boolean enabledOverride;

    public MeasurementService(Object measurement, Logger2 logger) {
        this.measurement = measurement;
        this.logger = logger;
    }

    /** A component must be created before it is used. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public final boolean isDataCollectionEnabled() {
        AppMeasurement owner = (AppMeasurement) measurement;
        if (owner != null && !owner.collectionEnabled) {
            return false;
        }
        Boolean saved = owner != null && owner.store != null ? owner.store.readBoolean() : null;
        if (saved != null) {
            return saved;
        }
        return enabledOverride == null || enabledOverride;
    }
}
