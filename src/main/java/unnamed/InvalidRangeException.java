package unnamed;

import java.text.MessageFormat;

/**
 * A range whose endpoints are out of order (or otherwise invalid); the message is the given
 * pattern with the endpoints filled in, e.g. "lower endpoint (2.5) must be less than or equal to
 * upper endpoint (1.5)".
 */
public class InvalidRangeException extends IllegalArgumentException {
    public InvalidRangeException(String pattern, Object... args) {
        super(MessageFormat.format(pattern, args));
    }
}
