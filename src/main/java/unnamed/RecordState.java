package unnamed;

/**
 * The nested message in field 9 of ExtendedRecord; merging takes the other record's one whole
 * (mergeLast) where it is set.
 */
public abstract class RecordState extends SerializableRecord {
    public RecordState(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
