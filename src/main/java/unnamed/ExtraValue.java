package unnamed;

/**
 * A record kept in ProtoMessage's field 19, merged with the record merge rules
 * (SerializableRecord.mergeMessages).
 */
public abstract class ExtraValue extends SerializableRecord {
    public ExtraValue(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
