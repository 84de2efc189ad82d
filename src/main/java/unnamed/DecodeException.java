package unnamed;

/** Input that cannot be decoded (hex text, an encoded message's values). */
public class DecodeException extends RuntimeException {
    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
