package unnamed;

/**
 * An entry of ConfigMessage's ref list (field 39), concatenated when merging.
 */
public abstract class RefEntry extends SerializableRecord {
    public RefEntry(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
