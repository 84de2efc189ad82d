package unnamed;

public class NumberTooSmallException extends NumberRangeException {
    /**
     * Uses NUMBER_TOO_SMALL; the other constructor accepts any specific error.
     */
    public NumberTooSmallException(Double wrong, Double min) {
        this(ValidationError.NUMBER_TOO_SMALL, wrong, min);
    }

    public NumberTooSmallException(ValidationError specific, Double wrong, Number min) {
        super(specific, wrong, min);
    }
}
