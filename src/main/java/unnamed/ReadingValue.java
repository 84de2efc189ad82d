package unnamed;

/**
 * The nested message in field 0 of TypeSchema; merging takes the other record's one whole
 * (mergeLast) where it is set.
 */
public abstract class ReadingValue extends SerializableRecord {
    public ReadingValue(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
