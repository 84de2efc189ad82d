package unnamed;

/**
 * The nested record a CompactMessage2 holds in its field 0, merged with the record merge rules
 * like any nested message. No caller reads a field of it.
 */
public abstract class RecordEntry extends NestedMessage {
    public RecordEntry(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
