package unnamed;

/**
 * A nested record of a message (FieldTable field 1, ObjectFieldTable1415 field 0; CodedWriter writes it by the nested path), merged with the record merge rules (SerializableRecord.mergeMessages).
 */
public abstract class NestedMessage extends SerializableRecord {
    public NestedMessage(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
