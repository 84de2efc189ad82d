package unnamed;

/**
 * An entry of ConfigMessage's header list (field 40), concatenated when merging.
 */
public abstract class HeaderEntry extends SerializableRecord {
    public HeaderEntry(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
