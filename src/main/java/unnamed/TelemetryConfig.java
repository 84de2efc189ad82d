package unnamed;

/** Holds what the behaviour reports are built from; the application sets it at start. */
public final class TelemetryConfig {
    public static BehaviorDelegate delegate;

    private TelemetryConfig() {
    }
}
