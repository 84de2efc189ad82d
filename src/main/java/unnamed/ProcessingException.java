/*
 * Wraps a failure as a ConfigurationException, built from a cause, a message, or a message with a
 * SecurityException cause.
 */
package unnamed;

public final class ProcessingException extends ConfigurationException {
    public ProcessingException(Exception exc) {
        super(exc);
    }

    public ProcessingException(String str) {
        super(str);
    }

    public ProcessingException(String message, SecurityException cause) {
        super(message, cause);
    }
}
