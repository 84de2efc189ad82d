package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

/** A message's bytes could not be parsed. */
public class InvalidMessageException extends InvalidProtocolBufferException {
    public InvalidMessageException(String description) {
        super(description);
    }

    /** The input ended in the middle of a field. */
    public static InvalidMessageException truncated() {
        return new InvalidMessageException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
