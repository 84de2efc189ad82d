package unnamed;

/**
 * An entry of ConfigMessage's path list (field 1), concatenated when merging.
 */
public abstract class PathEntry extends SerializableRecord {
    public PathEntry(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
