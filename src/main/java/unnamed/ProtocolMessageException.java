package unnamed;

import java.io.IOException;

/** A protocol message that cannot be read: its bytes are cut short or do not make a message. */
public class ProtocolMessageException extends IOException {
    public ProtocolMessageException(String message) {
        super(message);
    }

    /** A field's length reaches past the end of the message it is in. */
    public static ProtocolMessageException truncatedMessage() {
        return new ProtocolMessageException("Protocol message ended in the middle of a field, or a length was wrong.");
    }

    /** A length-delimited field gave a negative length. */
    public static ProtocolMessageException negativeSize() {
        return new ProtocolMessageException("Protocol message had a field with a negative length.");
    }

    /** The message's bytes do not make a message (here: a length past what an int can reach). */
    public static ProtocolMessageException parseFailure() {
        return new ProtocolMessageException("Protocol message could not be parsed.");
    }
}
