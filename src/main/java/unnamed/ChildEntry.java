package unnamed;

/**
 * An entry of ConfigMessage's child list (field 41), concatenated when merging.
 */
public abstract class ChildEntry extends SerializableRecord {
    public ChildEntry(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
