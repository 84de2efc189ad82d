package unnamed;

/** Whether an ad's event of a type (1 impression, 2 click, 4 other) may be reported for its record. */
public interface ViewabilityChecker {
    boolean isAllowed(DeviceFilter record, int type);
}
