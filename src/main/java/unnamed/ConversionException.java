package unnamed;

/** A value that could not be converted to or from its encoded form. */
public class ConversionException extends RuntimeException {
    public ConversionException(String message, Throwable cause) {
        super(message, cause);
    }
}
