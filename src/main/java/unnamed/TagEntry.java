package unnamed;

/**
 * An entry of ConfigMessage's tag list (field 21), concatenated when merging.
 */
public abstract class TagEntry extends SerializableRecord {
    public TagEntry(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
