package unnamed;

/** Loads a remote configuration value (the ads endpoint, AdEndpointSelector). */
public final class ConfigLoader {
    /** Hears the loaded value. */
    public interface Listener {
        void onLoaded(Object value);
    }

    private ConfigLoader() {
    }
}
