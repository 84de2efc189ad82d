package unnamed;

/** Thrown when a field read or written by reflection can't be reached or takes no value of the type. */
public final class FieldAccessException extends RuntimeException {
    public FieldAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}
