/*
 * Unchecked exception carrying a message, optionally with a ReflectiveOperationException as its
 * cause.
 */
package unnamed;

public final class RuntimeWrapperException extends RuntimeException {
    public RuntimeWrapperException(String message) {
        super(message);
    }

    public RuntimeWrapperException(String message, ReflectiveOperationException innerException) {
        super(message, innerException);
    }
}
