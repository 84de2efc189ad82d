package unnamed;

/** The AppMeasurement component that reports consent changes of the measurement service. */
public final class ConsentReporter {
}
