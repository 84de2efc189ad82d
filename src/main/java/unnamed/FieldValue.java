package unnamed;

/**
 * A field's value state: EMPTY is the default of a record field that holds nothing yet; AVAILABLE,
 * DISABLED and DENIED tell whether a start-up feature can be used.
 */
public enum FieldValue {
    EMPTY,
    AVAILABLE,
    DISABLED,
    DENIED
}
