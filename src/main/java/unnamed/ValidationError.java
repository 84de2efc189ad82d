package unnamed;

/**
 * Why a value was rejected.
 */
public enum ValidationError {
    NUMBER_TOO_SMALL
}
