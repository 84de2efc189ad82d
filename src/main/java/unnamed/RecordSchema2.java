/*
 * Describes a record of seven fields. Static tables give every slot the same default descriptor
 * and empty kind. mergeWith combines another record into this one field by field, and
 * setStringField stores a value together with a presence flag.
 */
package unnamed;

public final class RecordSchema2 extends SerializableRecord {
    public static final TypedValue2[] fieldKinds;
    public static final FieldType[] fieldDescriptors;

    static {
        // Both tables need seven entries because loadField and getFieldInfo index them directly
        // with the field number.
        int size = 7;
        fieldDescriptors = new FieldType[size];
        fieldKinds = new TypedValue2[size];
        fieldDescriptors[0] = FieldType.DEFAULT;
        fieldDescriptors[1] = FieldType.DEFAULT;
        fieldDescriptors[2] = FieldType.DEFAULT;
        fieldDescriptors[3] = FieldType.DEFAULT;
        fieldDescriptors[4] = FieldType.DEFAULT;
        fieldDescriptors[5] = FieldType.DEFAULT;
        fieldDescriptors[6] = FieldType.DEFAULT;
        fieldKinds[0] = TypedValue2.EMPTY;
        fieldKinds[1] = TypedValue2.EMPTY;
        fieldKinds[2] = TypedValue2.EMPTY;
        fieldKinds[3] = TypedValue2.EMPTY;
        fieldKinds[4] = TypedValue2.EMPTY;
        fieldKinds[5] = TypedValue2.EMPTY;
        fieldKinds[6] = TypedValue2.EMPTY;
    }

    public RecordSchema2() {
        // The last argument, 7, is the field count and must match the length of the static tables.
        super(1415, -1, 7);
    }

    @Override
    public final TypedValue2 loadField(int index) {
        // There is no bounds check, so an index outside 0 to 6 throws
        // ArrayIndexOutOfBoundsException.
        return fieldKinds[index];
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return fieldDescriptors[index];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord record) {
        // Throws ClassCastException if the record is not a RecordSchema2.
        SerializableRecord other = (RecordSchema2) record;
        // For each field, mergeLast combines the other record's value with this one. A non-null
        // result is stored with flag 1, while a null result leaves this field as it was. Fields 0
        // and 1 hold typed values, and fields 2 to 6 hold strings.
        UpdateRecordField field = SerializableRecord.mergeLast((UpdateRecordField) other.getValue2(0), (UpdateRecordField) this.getValue2(0));
        if (field != null) {
            this.setField(0, 1, field);
        }
        UpdateUserVoterField user = SerializableRecord.mergeLast((UpdateUserVoterField) other.getValue2(1), (UpdateUserVoterField) this.getValue2(1));
        if (user != null) {
            this.setField(1, 1, user);
        }
        String strField = SerializableRecord.mergeLast((String) other.getValue2(2), (String) this.getValue2(2));
        if (strField != null) {
            this.setField(2, 1, strField);
        }
        String strField3 = SerializableRecord.mergeLast((String) other.getValue2(3), (String) this.getValue2(3));
        if (strField3 != null) {
            this.setField(3, 1, strField3);
        }
        String strField4 = SerializableRecord.mergeLast((String) other.getValue2(4), (String) this.getValue2(4));
        if (strField4 != null) {
            this.setField(4, 1, strField4);
        }
        String strField5 = SerializableRecord.mergeLast((String) other.getValue2(5), (String) this.getValue2(5));
        if (strField5 != null) {
            this.setField(5, 1, strField5);
        }
        String strField6 = SerializableRecord.mergeLast((String) other.getValue2(6), (String) this.getValue2(6));
        if (strField6 != null) {
            this.setField(6, 1, strField6);
        }
        // The merge changes this record in place and returns it rather than a copy.
        return this;
    }

    /**
     * For indexes 2 to 6 the flag is 1 for a non-null value and 0 for null. Any other index always
     * gets flag 1, so setStringField(0, null) stores null with flag 1.
     */
    public final void setStringField(int index, String value) {
        int absent = 0;
        switch (index) {
            case 2:
                setField(2, value != null ? 1 : absent, value);
                return;
            case 3:
                setField(3, value != null ? 1 : absent, value);
                return;
            case 4:
                setField(4, value != null ? 1 : absent, value);
                return;
            case 5:
                setField(5, value != null ? 1 : absent, value);
                return;
            case 6:
                setField(6, value != null ? 1 : absent, value);
                return;
            default:
                setField(index, 1, value);
        }
    }
}
