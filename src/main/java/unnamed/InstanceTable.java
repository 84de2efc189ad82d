/*
 * A one-field SerializableRecord whose field is described by FieldType.STANDARD and
 * TypedValue2.EMPTY; merging folds the Level4 value of another record into this one.
 */
package unnamed;

public final class InstanceTable extends SerializableRecord {
    public static final FieldType[] FIELD_TYPES = {FieldType.STANDARD};
    public static final TypedValue2[] FIELD_KINDS = {TypedValue2.EMPTY};

    public InstanceTable() {
        super(1415, -1, 1);
    }

    @Override
    public final FieldType getFieldInfo(int i) {
        // Both tables hold one entry, so any index but 0 throws ArrayIndexOutOfBoundsException.
        return FIELD_TYPES[i];
    }

    @Override
    public final TypedValue2 loadField(int i) {
        return FIELD_KINDS[i];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord serializableRecord) {
        // The argument's value is passed first and this record's second; when merge returns null,
        // this record keeps its field unchanged.
        Level4 merged = SerializableRecord.merge((Level4) ((InstanceTable) serializableRecord).getValue2(0), (Level4) getValue2(0));
        if (merged != null) {
            setField(0, 1, merged);
        }
        return this;
    }
}
