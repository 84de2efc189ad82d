package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

/**
 * An engine message with its header read: the header, the whole buffer, and the payload that
 * follows the header.
 */
public class MessageFrame extends PrintableTab {
    public final MessageHeader header;
    public final ByteBuffer buffer;

    public MessageFrame(PrintableTab message, MojoMessageHeader header) {
        super((ByteBuffer) message.mObjectReference, (List) message.mField);
        this.header = header instanceof MessageHeader ? (MessageHeader) header
                : new MessageHeader(header.type, header.flags, header.requestId);
        this.buffer = (ByteBuffer) message.mObjectReference;
    }

    @Override
    public MessageFrame getPrintSession() {
        return this;
    }

    public final ByteBuffer getBuffer() {
        return buffer;
    }

    /** The message after the header: the payload struct, with the same handles. */
    public final PrintableTab getPayload() {
        ByteBuffer payload = buffer.duplicate();
        payload.position(header.dataHeader.first);
        return new PrintableTab(payload.slice().order(ByteOrder.LITTLE_ENDIAN), (List) mField);
    }

    public final PrintableTab payload() {
        return getPayload();
    }

    public final PrintableTab openPayload() {
        return getPayload();
    }

    public final PrintableTab getBody() {
        return getPayload();
    }
}
