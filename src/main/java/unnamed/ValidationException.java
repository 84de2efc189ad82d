/*
 * Checked exception that carries only a message, passed to Exception.
 */
package unnamed;

public final class ValidationException extends Exception {
    public ValidationException(String str) {
        super(str);
    }
}
