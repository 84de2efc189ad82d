package unnamed;

/**
 * An entry of ConfigMessage's note list (field 7), concatenated when merging.
 */
public abstract class NoteEntry extends SerializableRecord {
    public NoteEntry(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
