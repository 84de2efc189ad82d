/*
 * Exception subtype with an optional message, which is passed to BaseException.
 */
package unnamed;

public final class MessageException extends BaseException {
    public MessageException() {
    }

    public MessageException(String s) {
        super(s);
    }
}
