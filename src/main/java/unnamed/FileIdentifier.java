package unnamed;

/**
 * A record kept in ExtendedRecord's field 0 (the file it names); a merge keeps the newer record
 * whole (mergeLast).
 */
public abstract class FileIdentifier extends SerializableRecord {
    public FileIdentifier(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
