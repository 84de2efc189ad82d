/*
 * Eleven-field serializable record whose per-field kind and label tables hold only defaults.
 * mergeWith folds another record of this class into this one field by field: fields 0, 1, 7, 8 and
 * 10 go through mergeLast, and the Long fields 2 to 6 and 9 through sumLongs. A field is set, with
 * flag 1, only when the combined value is non-null, and the method returns this. setStringField
 * marks fields 1, 7 and 8 present only for non-null values.
 */
package unnamed;

public final class SchemaMessage2 extends SerializableRecord {
    public static final FieldType[] fieldKinds;
    public static final TypedValue2[] fieldLabels;

    static {
        fieldKinds = new FieldType[]{FieldType.DEFAULT, FieldType.DEFAULT, FieldType.DEFAULT, FieldType.DEFAULT, FieldType.DEFAULT, FieldType.DEFAULT, FieldType.DEFAULT, FieldType.DEFAULT, FieldType.DEFAULT, FieldType.DEFAULT, FieldType.DEFAULT};
        fieldLabels = new TypedValue2[]{TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY};
    }

    public SchemaMessage2() {
        // The last argument, 11, equals the length of both field tables.
        super(0x587, -1, 11);
    }

    @Override
    public final TypedValue2 loadField(int fieldNumber) {
        // Field numbers outside 0 to 10 throw ArrayIndexOutOfBoundsException, here and in
        // getFieldInfo.
        return SchemaMessage2.fieldLabels[fieldNumber];
    }

    @Override
    public final FieldType getFieldInfo(int fieldNumber) {
        return SchemaMessage2.fieldKinds[fieldNumber];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord another) {
        // A record of another class throws ClassCastException.
        SchemaMessage2 other = (SchemaMessage2)another;
        // Each helper gets the other record's value first and this record's second; a null result
        // leaves this field as it was.
        RecordInfo field0 = SerializableRecord.mergeLast((RecordInfo)other.getValue2(0), (RecordInfo)this.getValue2(0));
        if(field0 != null) {
            this.setField(0, 0x1, field0);
        }

        String field1 = SerializableRecord.mergeLast(((String)other.getValue2(1)), ((String)this.getValue2(1)));
        if(field1 != null) {
            this.setField(1, 0x1, field1);
        }

        // Fields 2 to 6 and 9 are Long values combined with sumLongs rather than replaced.
        Long field2 = SerializableRecord.sumLongs(((Long)other.getValue2(2)), ((Long)this.getValue2(2)));
        if(field2 != null) {
            this.setField(2, 0x1, field2);
        }

        Long field3 = SerializableRecord.sumLongs(((Long)other.getValue2(3)), ((Long)this.getValue2(3)));
        if(field3 != null) {
            this.setField(3, 0x1, field3);
        }

        Long field4 = SerializableRecord.sumLongs(((Long)other.getValue2(4)), ((Long)this.getValue2(4)));
        if(field4 != null) {
            this.setField(4, 0x1, field4);
        }

        Long field5 = SerializableRecord.sumLongs(((Long)other.getValue2(5)), ((Long)this.getValue2(5)));
        if(field5 != null) {
            this.setField(5, 0x1, field5);
        }

        Long field6 = SerializableRecord.sumLongs(((Long)other.getValue2(6)), ((Long)this.getValue2(6)));
        if(field6 != null) {
            this.setField(6, 0x1, field6);
        }

        String field7 = SerializableRecord.mergeLast(((String)other.getValue2(7)), ((String)this.getValue2(7)));
        if(field7 != null) {
            this.setField(7, 0x1, field7);
        }

        String field8 = SerializableRecord.mergeLast(((String)other.getValue2(8)), ((String)this.getValue2(8)));
        if(field8 != null) {
            this.setField(8, 0x1, field8);
        }

        Long field9 = SerializableRecord.sumLongs(((Long)other.getValue2(9)), ((Long)this.getValue2(9)));
        if(field9 != null) {
            this.setField(9, 0x1, field9);
        }

        RecordExtra field10 = SerializableRecord.mergeLast(((RecordExtra)other.getValue2(10)), ((RecordExtra)this.getValue2(10)));
        if(field10 != null) {
            this.setField(10, 0x1, field10);
        }

        return this;
    }

    public final void setStringField(int fieldNumber, String fieldValue) {
        int present = 0;
        // Fields 1, 7 and 8 are written with flag 1 for a non-null value and 0 for null; the two
        // branches behave the same.
        switch(fieldNumber) {
            case 1: 
            case 7: {
                if(fieldValue != null) {
                    present = 1;
                }

                this.setField(fieldNumber, present, fieldValue);
                return;
            }
            case 8: {
                if(fieldValue != null) {
                    present = 1;
                }

                this.setField(fieldNumber, present, fieldValue);
                return;
            }
        }

        // Any other field number is written with flag 1 even when the value is null.
        this.setField(fieldNumber, 0x1, fieldValue);
    }
}
