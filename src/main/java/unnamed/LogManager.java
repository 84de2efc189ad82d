package unnamed;

/** The AppMeasurement component that keeps the measurement service's log settings. */
public final class LogManager {
}
