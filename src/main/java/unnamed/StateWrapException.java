/*
 * An IllegalStateException that carries a message and the exception that caused it.
 */
package unnamed;

public final class StateWrapException extends IllegalStateException {
    public static final int SERIAL_VERSION = 0;

    public StateWrapException(String message, Exception cause) {
        super(message, cause);
    }
}
