package unnamed;

/** The local news configuration (LocalNewsUriBuilder). */
public final class LocalNewsConfig {
    private LocalNewsConfig() {}

    /** Hands LocalNewsUriBuilder its news configuration. */
    public interface Provider extends NewsConfigProvider {
    }
}
