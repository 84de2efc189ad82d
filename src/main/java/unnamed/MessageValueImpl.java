package unnamed;

/**
 * The message ProtoMessage creates for its field 0 when it has none. Its fields are told by
 * nothing, so it has none, and merging keeps it as it is.
 */
public final class MessageValueImpl extends MessageValue {
    public MessageValueImpl() {
        super(1415, 1, 0);
    }

    @Override
    public final TypedValue2 loadField(int n) {
        throw new IndexOutOfBoundsException("No field " + n);
    }

    @Override
    public final FieldType getFieldInfo(int n) {
        throw new IndexOutOfBoundsException("No field " + n);
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        // Only instances of this class can be merged.
        MessageValueImpl same = (MessageValueImpl) other;
        return this;
    }
}
