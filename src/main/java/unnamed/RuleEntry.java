package unnamed;

/**
 * An entry of ConfigMessage's rule list (field 45), concatenated when merging.
 */
public abstract class RuleEntry extends SerializableRecord {
    public RuleEntry(int schemaId, int mode, int fieldCount) {
        super(schemaId, mode, fieldCount);
    }
}
