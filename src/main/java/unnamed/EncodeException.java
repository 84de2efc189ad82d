package unnamed;

/** Values that cannot be encoded (to hex text); the twin of DecodeException. */
public class EncodeException extends RuntimeException {
    public EncodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
