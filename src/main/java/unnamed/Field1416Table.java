/*
 * A record type 1416 with one OBJECT field whose accessor is TypedValue2.EMPTY. mergeWith adds the
 * other record's field 0 to this record's field 0 and stores the sum in place, returning this.
 */
package unnamed;

public final class Field1416Table extends SerializableRecord {
    public static final FieldType fieldTypes[];
    public static final TypedValue2 fieldAccessors[];

    static {

        fieldTypes = new FieldType[]{FieldType.OBJECT};
        fieldAccessors = new TypedValue2[]{TypedValue2.EMPTY};
    }

    public Field1416Table() {
        super(1416, 1, 1);
    }


    @Override
    public final TypedValue2 loadField(int fieldIndex) {
        return fieldAccessors[fieldIndex];
    }

    @Override
    public final FieldType getFieldInfo(int fieldIndex) {
        return fieldTypes[fieldIndex];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord a) {
        Field1416Table c = (Field1416Table) a;
        // Both values are cast to Integer, with the other record's value passed first. When
        // sumIntegers returns null, this record's field is left as it was.
        Integer mergeBuffer = SerializableRecord.sumIntegers((Integer) c.getValue2(0), (Integer) this.getValue2(0));
        if (mergeBuffer != null) {
            this.setField(0, 1, mergeBuffer);
        }
        return this;
    }


}
