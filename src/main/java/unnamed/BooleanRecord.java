/*
 * A serializable record of 13 Boolean fields, indexed 0 to 12, whose descriptor and codec tables
 * are built once per class and shared by every instance. Every slot holds the same
 * FieldType.DEFAULT and TypedValue2.EMPTY, so getFieldInfo and loadField return the same objects
 * whatever the index. mergeWith folds another record of this type into this one field by field
 * through SerializableRecord.mergeLast. It changes this record in place.
 */
package unnamed;

public final class BooleanRecord extends SerializableRecord {
    public static final FieldType[] booleanDescriptors;
    public static final TypedValue2[] booleanCodecs = new TypedValue2[13];

    static {
        FieldType[] fieldTypeArr = new FieldType[13];
        booleanDescriptors = fieldTypeArr;
        FieldType fieldType = FieldType.DEFAULT;
        fieldTypeArr[0] = fieldType;
        fieldTypeArr[1] = fieldType;
        fieldTypeArr[2] = fieldType;
        fieldTypeArr[3] = fieldType;
        fieldTypeArr[4] = fieldType;
        fieldTypeArr[5] = fieldType;
        fieldTypeArr[6] = fieldType;
        fieldTypeArr[7] = fieldType;
        fieldTypeArr[8] = fieldType;
        fieldTypeArr[9] = fieldType;
        fieldTypeArr[10] = fieldType;
        fieldTypeArr[11] = fieldType;
        fieldTypeArr[12] = fieldType;
        for (int i = 0; i < 13; i++) {
            booleanCodecs[i] = TypedValue2.EMPTY;
        }
    }

    public BooleanRecord() {
        super(1415, -1, 13);
    }

    @Override
    public final FieldType getFieldInfo(int i) {
        return booleanDescriptors[i];
    }

    @Override
    public final TypedValue2 loadField(int i) {
        return booleanCodecs[i];
    }

    /**
     * The argument must be a BooleanRecord, or the cast throws ClassCastException. Each index is
     * merged from the other record's value and this record's value, passed in that order. The
     * result is written with setField only when mergeLast returns non-null, so a null result
     * leaves this record's field as it was.
     */
    @Override
    public final SerializableRecord mergeWith(SerializableRecord serializableRecord) {
        BooleanRecord booleanRecord = (BooleanRecord) serializableRecord;
        // This block handles index 0, and the twelve blocks after it repeat it for indexes 1 to
        // 12. A field added to the tables needs its own block here.
        Boolean mergeLast = SerializableRecord.mergeLast((Boolean) booleanRecord.getValue2(0), (Boolean) getValue2(0));
        if (mergeLast != null) {
            setField(0, 1, mergeLast);
        }
        Boolean mergeLast2 = SerializableRecord.mergeLast((Boolean) booleanRecord.getValue2(1), (Boolean) getValue2(1));
        if (mergeLast2 != null) {
            setField(1, 1, mergeLast2);
        }
        Boolean mergeLast3 = SerializableRecord.mergeLast((Boolean) booleanRecord.getValue2(2), (Boolean) getValue2(2));
        if (mergeLast3 != null) {
            setField(2, 1, mergeLast3);
        }
        Boolean mergeLast4 = SerializableRecord.mergeLast((Boolean) booleanRecord.getValue2(3), (Boolean) getValue2(3));
        if (mergeLast4 != null) {
            setField(3, 1, mergeLast4);
        }
        Boolean mergeLast5 = SerializableRecord.mergeLast((Boolean) booleanRecord.getValue2(4), (Boolean) getValue2(4));
        if (mergeLast5 != null) {
            setField(4, 1, mergeLast5);
        }
        Boolean mergeLast6 = SerializableRecord.mergeLast((Boolean) booleanRecord.getValue2(5), (Boolean) getValue2(5));
        if (mergeLast6 != null) {
            setField(5, 1, mergeLast6);
        }
        Boolean mergeLast7 = SerializableRecord.mergeLast((Boolean) booleanRecord.getValue2(6), (Boolean) getValue2(6));
        if (mergeLast7 != null) {
            setField(6, 1, mergeLast7);
        }
        Boolean mergeLast8 = SerializableRecord.mergeLast((Boolean) booleanRecord.getValue2(7), (Boolean) getValue2(7));
        if (mergeLast8 != null) {
            setField(7, 1, mergeLast8);
        }
        Boolean mergeLast9 = SerializableRecord.mergeLast((Boolean) booleanRecord.getValue2(8), (Boolean) getValue2(8));
        if (mergeLast9 != null) {
            setField(8, 1, mergeLast9);
        }
        Boolean mergeLast10 = SerializableRecord.mergeLast((Boolean) booleanRecord.getValue2(9), (Boolean) getValue2(9));
        if (mergeLast10 != null) {
            setField(9, 1, mergeLast10);
        }
        Boolean mergeLast11 = SerializableRecord.mergeLast((Boolean) booleanRecord.getValue2(10), (Boolean) getValue2(10));
        if (mergeLast11 != null) {
            setField(10, 1, mergeLast11);
        }
        Boolean mergeLast12 = SerializableRecord.mergeLast((Boolean) booleanRecord.getValue2(11), (Boolean) getValue2(11));
        if (mergeLast12 != null) {
            setField(11, 1, mergeLast12);
        }
        Boolean mergeLast13 = SerializableRecord.mergeLast((Boolean) booleanRecord.getValue2(12), (Boolean) getValue2(12));
        if (mergeLast13 != null) {
            setField(12, 1, mergeLast13);
        }
        // Returns the receiver itself, not a copy, so every holder of this record sees the merged
        // values.
        return this;
    }
}
