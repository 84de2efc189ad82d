package unnamed;

/** A number that should have been above zero. */
public class NonPositiveValueException extends NumberTooSmallException {
    public NonPositiveValueException(double value) {
        super(MathMessage.NOT_STRICTLY_POSITIVE, value, 0);
    }
}
