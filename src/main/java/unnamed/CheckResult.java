package unnamed;

/** Whether a safe browsing check could be made (DISABLED: safe browsing is turned off). */
public enum CheckResult {
    AVAILABLE,
    DISABLED,
    UNAVAILABLE
}
