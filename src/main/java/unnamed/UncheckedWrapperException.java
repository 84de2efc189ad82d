/*
 * Unchecked exception built either from a message or from a wrapped cause.
 */
package unnamed;

public final class UncheckedWrapperException extends RuntimeException {

    public UncheckedWrapperException(String message) {
        super(message);
    }

    public UncheckedWrapperException(Throwable cause) {
        super(cause);
    }
}
