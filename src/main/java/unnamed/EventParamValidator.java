package unnamed;

/** The AppMeasurement component that checks event names and parameters before they are logged. */
public final class EventParamValidator {
}
