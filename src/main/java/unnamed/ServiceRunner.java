package unnamed;

/** The AppMeasurement component that runs the measurement service's remote-service calls. */
public final class ServiceRunner {
}
