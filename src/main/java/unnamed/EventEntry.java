package unnamed;

/**
 * An entry of ConfigMessage's event list (field 15), concatenated when merging.
 */
public abstract class EventEntry extends SerializableRecord {
    public EventEntry(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
