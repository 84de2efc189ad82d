package unnamed;

/**
 * The nested message in field 0 of TypedRecord; merging takes the other record's one whole
 * (mergeLast) where it is set.
 */
public abstract class Attachment extends SerializableRecord {
    public Attachment(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
