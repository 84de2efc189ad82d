/*
 * Checked exception whose message constructor passes the text to Checks.requireNotEmpty after
 * setting it.
 */
package unnamed;

public class DetailMessageException extends Exception {
    @Deprecated
    public DetailMessageException() {
    }

    public DetailMessageException(String message) {
        super(message);
        Checks.requireNotEmpty("Detail message must not be empty", message);
    }
}
