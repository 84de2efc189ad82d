package unnamed;

public class ConfigException2 extends Exception {

    public ConfigException2(String message) {
        super(message);
    }

    /**
     * Keeps the cause for exception chaining.
     */
    public ConfigException2(String message, Exception cause) {
        super(message, cause);
    }
}
