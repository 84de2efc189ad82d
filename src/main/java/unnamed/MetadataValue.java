package unnamed;

/**
 * A record kept in SettingsMessage's field 12; of two, one is picked when merging.
 */
public abstract class MetadataValue extends SerializableRecord {
    public MetadataValue(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
