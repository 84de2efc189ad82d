/*
 * An unchecked exception that carries a message, a cause, or both; as a RuntimeException it can be
 * thrown without a throws clause.
 */
package unnamed;

public class ConfigurationException extends RuntimeException {

    public ConfigurationException(final Exception e) {
        super(e);
    }

    public ConfigurationException(final String message) {
        super(message);
    }

    public ConfigurationException(String message, Exception e) {
        super(message, e);
    }
}
