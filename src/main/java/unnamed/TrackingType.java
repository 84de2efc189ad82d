package unnamed;

/**
 * How an ads session is tracked: reported later, or not at all because its config failed.
 */
public enum TrackingType {
    DEFERRED,
    FAILED
}
