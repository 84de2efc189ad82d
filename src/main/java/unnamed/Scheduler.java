package unnamed;

/** The AppMeasurement component that runs the measurement service's background work. */
public final class Scheduler {
}
