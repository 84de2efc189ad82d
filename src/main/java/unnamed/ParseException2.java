package unnamed;

/**
 * A message body that cannot be decoded: a bad header, a pointer or size out of range, a value
 * outside its enum.
 */
public class ParseException2 extends RuntimeException {
    public ParseException2(String message) {
        super(message);
    }

    public ParseException2(Throwable cause) {
        super(cause);
    }
}
