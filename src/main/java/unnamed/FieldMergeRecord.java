/*
 * A record of four string fields, each defaulting to TypedValue2.EMPTY, whose mergeWith folds
 * another record into this one field by field.
 */
package unnamed;

/**
 * A record with four string fields that can be merged with another record.
 */
public final class FieldMergeRecord
    extends SerializableRecord {

    /**
     * Indexed by field number 0 to 3; loadField and getFieldInfo read these arrays directly, so an
     * index outside that range throws ArrayIndexOutOfBoundsException.
     */
    public static final FieldType[] defaultValues = new FieldType[4];
    public static final TypedValue2[] defaultTypes = new TypedValue2[4];

    static {
        defaultValues[0] = FieldType.STRING;defaultValues[1] = FieldType.STRING;defaultValues[2] = FieldType.STRING;defaultValues[3] = FieldType.STRING;defaultTypes[0] = TypedValue2.EMPTY;defaultTypes[1] = TypedValue2.EMPTY;defaultTypes[2] = TypedValue2.EMPTY;defaultTypes[3] = TypedValue2.EMPTY;
    }

    public FieldMergeRecord() {
        super(1415, 1, 4);
    }

    @Override
    public final TypedValue2 loadField(int index) {
        return defaultTypes[index];
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return defaultValues[index];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        // The cast throws ClassCastException if other is not a FieldMergeRecord.
        FieldMergeRecord otherRecord = (FieldMergeRecord)other;

        // Merge each of the four fields.
        String merged = mergeValues((String)otherRecord.getValue2(0), (String)this.getValue2(0));
        // Each merge passes the other record's value first and this record's value second. A null
        // result leaves the field unchanged, and the record is updated in place and returned as
        // this.
        if (merged != null) setField(0, 1, merged);
        merged = mergeValues((String)otherRecord.getValue2(1), (String)this.getValue2(1));
        if (merged != null) setField(1, 1, merged);
        merged = mergeValues((String)otherRecord.getValue2(2), (String)this.getValue2(2));
        if (merged != null) setField(2, 1, merged);
        merged = mergeValues((String)otherRecord.getValue2(3), (String)this.getValue2(3));
        if (merged != null) setField(3, 1, merged);
        return this;
    }
}
