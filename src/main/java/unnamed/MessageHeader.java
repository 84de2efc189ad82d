package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The header of an engine message, as most bindings read it: the struct header it is encoded
 * with, and the checks on its type and flags under the names the bindings use. A header read from
 * a message takes the type at offset 12, the flags at 16 and, when present, the request id at 24.
 */
public class MessageHeader extends MojoMessageHeader {
    /** The struct header (size, version) the header is encoded with. */
    public final IntPair3 dataHeader;
    public final IntPair3 header;
    public final IntPair3 prefix;
    public final IntPair3 structInfo;
    public final int methodId;
    /** The flags, under the name the encoders use. */
    public final int tag;
    public final long payloadSize;
    public final long timestamp;
    /** The struct header again, as a StructHeader for the writers. */
    public final StructHeader structHeader;

    /** The sizes of the header's versions: without, with a request id, and with the payload fields. */
    public static final IntPair3[] VERSIONS = {new IntPair3(24, 0), new IntPair3(32, 1), new IntPair3(48, 2)};

    public MessageHeader(int type) {
        this(type, 0, 0L);
    }

    public MessageHeader(int type, int flags, long requestId) {
        super(type, flags, requestId);
        IntPair3 structHeader = new IntPair3(super.dataHeader.size, super.dataHeader.version);
        this.dataHeader = structHeader;
        this.header = structHeader;
        this.prefix = structHeader;
        this.structInfo = structHeader;
        this.methodId = type;
        this.tag = flags;
        this.payloadSize = requestId;
        this.timestamp = requestId;
        this.structHeader = new StructHeader(super.dataHeader.size, super.dataHeader.version);
    }

    /** The header a reader points at (type at 12, flags at 16, request id at 24), null for a null pointer. */
    public static MessageHeader parseFrom(ProtoReader reader) {
        if (reader == null) {
            return null;
        }
        reader.increaseDepth();
        try {
            IntPair3 header = reader.readHeader(VERSIONS);
            int type = reader.readInt(12);
            int flags = reader.readInt(16);
            long requestId = header.second >= 1 ? reader.readLong(24) : 0L;
            return new MessageHeader(type, flags, requestId);
        } finally {
            reader.decreaseDepth();
        }
    }

    /** The header at the start of message. */
    public MessageHeader(PrintableTab message) {
        this(readInt(message, 12), readInt(message, 16), readRequestId(message));
    }

    private static ByteBuffer buffer(PrintableTab message) {
        return ((ByteBuffer) message.mObjectReference).duplicate().order(ByteOrder.LITTLE_ENDIAN);
    }

    private static int readInt(PrintableTab message, int offset) {
        return buffer(message).getInt(offset);
    }

    private static long readRequestId(PrintableTab message) {
        ByteBuffer buffer = buffer(message);
        return hasRequestId(buffer.getInt(16)) ? buffer.getLong(24) : 0L;
    }

    public final boolean hasBit(int flag) {
        return hasFlag(flag);
    }

    public final boolean hasField(int flag) {
        return hasFlag(flag);
    }

    public final boolean accepts(int expectedFlags) {
        return validateFlags(expectedFlags);
    }

    public final boolean acceptsType(int expectedFlags) {
        return validateFlags(expectedFlags);
    }

    public final boolean checkFlags(int expectedFlags) {
        return validateFlags(expectedFlags);
    }

    public final boolean matchesFlags(int expectedFlags) {
        return validateFlags(expectedFlags);
    }

    public final boolean validateHeader(int expectedFlags) {
        return validateFlags(expectedFlags);
    }

    public final boolean isValid(int expectedFlags) {
        return validateFlags(expectedFlags);
    }

    public final boolean validate(int expectedType, int expectedFlags) {
        return matches(expectedType, expectedFlags);
    }

    public final boolean validateTypeAndFlags(int expectedType, int expectedFlags) {
        return matches(expectedType, expectedFlags);
    }

    public final boolean matchesTypeAndFlags(int expectedType, int expectedFlags) {
        return matches(expectedType, expectedFlags);
    }

    public final boolean checkTypeAndFlags(int expectedType, int expectedFlags) {
        return matches(expectedType, expectedFlags);
    }
}
