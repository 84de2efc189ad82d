package unnamed;

/**
 * The nested config record of ConfigMessage (field 0x13), made on first use by getOrCreateConfig.
 * No code reads its fields, so it declares none; merging keeps this record.
 */
public final class ConfigEntry extends SerializableRecord {
    public ConfigEntry() {
        super(0, 1, 0);
    }

    @Override
    public final TypedValue2 loadField(int n) {
        return TypedValue2.EMPTY;
    }

    @Override
    public final FieldType getFieldInfo(int n) {
        return FieldType.DEFAULT_TYPE;
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        return this;
    }
}
