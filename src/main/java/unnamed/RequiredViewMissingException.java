/*
 * NullPointerException subtype carrying only a message, so any NPE handler catches it.
 */
package unnamed;

public final class RequiredViewMissingException extends NullPointerException {
    public RequiredViewMissingException(String message) {
        super(message);
    }
}
