package unnamed;

/**
 * A nested record of ConfigMessage. No code reads its fields, so it declares none; merging keeps
 * this record.
 */
public final class ShapeEntry extends SerializableRecord {
    public ShapeEntry() {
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
