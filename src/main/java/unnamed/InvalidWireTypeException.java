/*
 * Protocol exception raised for a tag with an invalid wire type, carrying a fixed message.
 */
package unnamed;

public final class InvalidWireTypeException extends ProtocolMessageException {
    public InvalidWireTypeException() {
        super("Protocol message tag had invalid wire type.");
    }
}
