package unnamed;

/** Process-wide holder of the service defaults; the application sets them in the main process. */
public final class ServiceRegistry {
    public static ServiceDefaults defaults;

    private ServiceRegistry() {
    }
}
