/*
 * Reads and writes a message holding one handle value and one boolean flag, with parseFrom and
 * encode sharing a single IntPair3 header. parseFrom reads the header and builds the message,
 * using the header's second value as its listener id. It then reads the handle at position 8 and
 * the boolean at 12, and encode writes the same two positions in the same order.
 */
package unnamed;

public final class ExtendedMessage extends ProtoBase {
    public static final IntPair3 defaultField;
    public static final IntPair3[] fieldInfos;

    static {
        IntPair3[] headers = new IntPair3[1];
        IntPair3 header = headers[0] = new IntPair3(16, 0);
        fieldInfos = headers;
        defaultField = header;
    }

    public Object unknownFields = null;
    public boolean enabled;

    public ExtendedMessage() {
        this(0);
    }

    public ExtendedMessage(final int listenerId) {
        super(16, listenerId, 1);
    }

    public static ExtendedMessage parseFrom(final ProtoReader reader) {
        if (reader == null) return null;

        // Depth is raised before reading and lowered in the finally block, so it stays balanced
        // even when a read throws.
        reader.increaseDepth();

        ExtendedMessage msg;
        try {
            final int listenerId = reader.readHeader(fieldInfos).second;
            msg = new ExtendedMessage(listenerId);

            msg.unknownFields = reader.readHandle(8, false);
            msg.enabled = reader.readBoolean(12, 0);

        } finally {
            reader.decreaseDepth();
        }
        return msg;
    }

    @Override
    public final void encode(final ProtoWriter writer) {
        final ProtoWriter writer2 = writer.atHeader(defaultField);

        writer2.writeHandle(unknownFields, 8, false);
        // 13 - 1 is 12, the same position parseFrom reads the boolean from.
        writer2.writeBoolean(13 - 1, 0, enabled);
    }

}
