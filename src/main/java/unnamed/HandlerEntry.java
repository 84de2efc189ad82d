package unnamed;

/**
 * An entry of ConfigMessage's handler list (field 9), concatenated when merging.
 */
public abstract class HandlerEntry extends SerializableRecord {
    public HandlerEntry(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
