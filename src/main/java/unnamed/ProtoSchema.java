/*
 * A two-field record whose codec tables are filled once in the static block and looked up by
 * index. mergeWith stores each field's mergeLast result into this record when it is non-null, and
 * returns this.
 */
package unnamed;

public final class ProtoSchema extends SerializableRecord {
    public static final FieldType[] fieldCodecs;
    public static final TypedValue2[] extensionCodecs;

    public ProtoSchema() {
        super(1415, -1, 2);
    }

    @Override
    public final TypedValue2 loadField(int number) {
        // Only 0 and 1 are valid; any other number throws ArrayIndexOutOfBoundsException.
        return extensionCodecs[number];
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return fieldCodecs[index];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        ProtoSchema that = (ProtoSchema) other;
        // The other record's value is passed first; which one survives is decided by mergeLast.
        RecordValue firstAlphaName = (RecordValue) mergeLast((RecordValue) that.getValue2(0), (RecordValue) getValue2(0));
        if (firstAlphaName != null) {
            // A null result leaves field 0 as it was.
            setField(0, 1, firstAlphaName);
        }

        String lastAlphaName = (String) mergeLast((String) that.getValue2(1), (String) getValue2(1));
        if (lastAlphaName != null) {
            setField(1, 1, lastAlphaName);
        }

        return this;
    }

    static {
        fieldCodecs = new FieldType[2];
        fieldCodecs[0] = FieldType.DEFAULT;
        fieldCodecs[1] = FieldType.DEFAULT;

        extensionCodecs = new TypedValue2[2];
        extensionCodecs[0] = TypedValue2.EMPTY;
        extensionCodecs[1] = TypedValue2.EMPTY;
    }
}
