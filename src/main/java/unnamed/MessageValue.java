package unnamed;

/**
 * A record kept as a message in another record's field (ProtoMessage's field 0); merged with the
 * record merge rules (SerializableRecord.mergeMessages).
 */
public abstract class MessageValue extends SerializableRecord {
    public MessageValue(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
