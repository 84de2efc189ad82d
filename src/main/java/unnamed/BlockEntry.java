package unnamed;

/**
 * An entry of ConfigMessage's block list (field 18), concatenated when merging.
 */
public abstract class BlockEntry extends SerializableRecord {
    public BlockEntry(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
