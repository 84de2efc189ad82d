package unnamed;

/**
 * An entry of ConfigMessage's group list (field 10), concatenated when merging.
 */
public abstract class GroupEntry extends SerializableRecord {
    public GroupEntry(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
