package unnamed;

/** A number above its maximum. */
public class NumberTooLargeException extends NumberRangeException {
    public NumberTooLargeException(Number wrong, Number max) {
        super(MathMessage.NUMBER_TOO_LARGE, wrong, max);
    }
}
