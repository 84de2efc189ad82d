package unnamed;

/**
 * An entry of ConfigMessage's binding list (field 12), concatenated when merging.
 */
public abstract class BindingEntry extends SerializableRecord {
    public BindingEntry(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
