package unnamed;

/** The AppMeasurement component that keeps the measurement service's log settings. */
public final class LogManager {
    /** Where failures of the measurement's own threads are logged, at error level. */
    public final LogWriter2 errorChannel = new Logger2().error;
}
