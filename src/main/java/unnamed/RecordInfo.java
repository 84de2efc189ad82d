package unnamed;

/**
 * The nested record a SchemaMessage2 holds in its field 0. It is merged with the record merge rules like any
 * nested message; no caller reads a field of it.
 */
public abstract class RecordInfo extends NestedMessage {
    public RecordInfo(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
