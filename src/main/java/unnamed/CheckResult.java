package unnamed;

/** Whether a safe browsing check could be made. */
public enum CheckResult {
    AVAILABLE,
    UNAVAILABLE
}
