/*
 * Range exception for a value below its minimum; the two-argument form supplies
 * MathMessage.NUMBER_TOO_SMALL as the message.
 */
package unnamed;

public class NumberTooSmallException extends NumberRangeException {
    public NumberTooSmallException(Double wrong, Double min) {
        this(MathMessage.NUMBER_TOO_SMALL, wrong, min);
    }

    public NumberTooSmallException(LocalizableText specific, Double wrong, Number min) {
        super(specific, wrong, min);
    }
}
