package unnamed;

/**
 * An entry of ConfigMessage's filter list (field 13), concatenated when merging.
 */
public abstract class FilterEntry extends SerializableRecord {
    public FilterEntry(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
