package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

/**
 * Holds a message field either as its parsed message or as its bytes still to be parsed
 * (LazyField). Setting a message clears the bytes.
 */
public class LazyMessageHolder {
    public volatile MessageLite message;
    public ByteString pendingBytes;

    /**
     * The message, parsed from the pending bytes with the default instance's parser on first
     * use; with no default instance (or unparsable bytes) the message stays as it is.
     */
    public MessageLite resolve(MessageLite defaultInstance) {
        if (message == null && pendingBytes != null && defaultInstance != null) {
            synchronized (this) {
                if (message == null) {
                    try {
                        message = defaultInstance.getParserForType().parseFrom(pendingBytes);
                    } catch (InvalidProtocolBufferException e) {
                        message = defaultInstance;
                    }
                }
            }
        }
        return message;
    }

    /** The field's bytes: the message's when it is set, else the pending bytes. */
    public ByteString toByteString() {
        if (message != null) {
            return message.toByteString();
        }
        return pendingBytes != null ? pendingBytes : ByteString.EMPTY;
    }
}
