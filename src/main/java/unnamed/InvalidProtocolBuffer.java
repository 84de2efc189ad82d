package unnamed;

import java.io.IOException;

/** A protocol buffer that cannot be parsed. */
public final class InvalidProtocolBuffer extends IOException {
    public InvalidProtocolBuffer(String message) {
        super(message);
    }

    public static InvalidProtocolBuffer truncatedMessage() {
        return new InvalidProtocolBuffer("While parsing a protocol message, the input ended unexpectedly in the middle of a field."
                + "  This could mean either that the input has been truncated or that an embedded message misreported its own length.");
    }
}
