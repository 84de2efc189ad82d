/*
 * A record of five string fields, each described as FieldType.STRING with TypedValue2.EMPTY as its
 * loaded value. loadField and getFieldInfo only index the shared static arrays, so any index
 * outside 0 to 4 throws ArrayIndexOutOfBoundsException. mergeWith folds another record into this
 * one, field by field.
 */
package unnamed;

public final class TextFieldsRecord extends SerializableRecord {
    public static final FieldType[] rowTypes = new FieldType[5];
    public static final TypedValue2[] columnTypes = new TypedValue2[5];

    public TextFieldsRecord() {
        super(1416, 1, 5);
    }

    @Override
    public final TypedValue2 loadField(int index) {
        return columnTypes[index];
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return rowTypes[index];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord serializableRecord) {
        // The other record must be a TextFieldsRecord, or the cast throws ClassCastException.
        TextFieldsRecord record = (TextFieldsRecord) serializableRecord;
        // For each field, preferLatest chooses between the other record's value and this one's,
        // and a non-null choice is written back with setField; a null choice leaves the field
        // untouched. The result is this same object, changed in place.
        String str = SerializableRecord.preferLatest((String) record.getValue2(0), (String) getValue2(0));
        if (str != null) {
            setField(0, 1, str);
        }
        String str2 = SerializableRecord.preferLatest((String) record.getValue2(1), (String) getValue2(1));
        if (str2 != null) {
            setField(1, 1, str2);
        }
        String str3 = SerializableRecord.preferLatest((String) record.getValue2(2), (String) getValue2(2));
        if (str3 != null) {
            setField(2, 1, str3);
        }
        String str4 = SerializableRecord.preferLatest((String) record.getValue2(3), (String) getValue2(3));
        if (str4 != null) {
            setField(3, 1, str4);
        }
        String str5 = SerializableRecord.preferLatest((String) record.getValue2(4), (String) getValue2(4));
        if (str5 != null) {
            setField(4, 1, str5);
        }
        return this;
    }

    static {
        FieldType fieldType = FieldType.STRING;
        rowTypes[0] = fieldType;
        rowTypes[1] = fieldType;
        rowTypes[2] = fieldType;
        rowTypes[3] = fieldType;
        rowTypes[4] = fieldType;
        TypedValue2 typedValue = TypedValue2.EMPTY;
        columnTypes[0] = typedValue;
        columnTypes[1] = typedValue;
        columnTypes[2] = typedValue;
        columnTypes[3] = typedValue;
        columnTypes[4] = typedValue;
    }
}
