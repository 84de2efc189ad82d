package unnamed;

/**
 * An entry of ConfigMessage's option list (field 37), concatenated when merging.
 */
public abstract class OptionEntry extends SerializableRecord {
    public OptionEntry(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
