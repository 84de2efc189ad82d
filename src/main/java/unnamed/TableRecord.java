/*
 * Describes a record with a single field, whose type and kind tables have one entry each;
 * mergeWith combines another TableRecord's field with this one's.
 */
package unnamed;

public final class TableRecord extends SerializableRecord {

    public static final FieldType[] elementTypes = new FieldType[1];
    public static final TypedValue2[] elementKinds = new TypedValue2[1];


    static {
        elementTypes[0] = FieldType.VALUE;
        elementKinds[0] = TypedValue2.EMPTY;
    }

    public TableRecord() {
        super(1415, -1, 1);
    }

    @Override
    public final TypedValue2 loadField(int fieldIndex) {
        // Only fieldIndex 0 exists; any other index throws ArrayIndexOutOfBoundsException.
        return elementKinds[fieldIndex];
    }

    @Override
    public final FieldType getFieldInfo(int fieldIndex) {
        return elementTypes[fieldIndex];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        // other must be a TableRecord. If mergeLast yields null, field 0 is left as it was, and
        // this record is returned either way.
        Level4 merged = (Level4)((TableRecord)other).getValue2(0);
        Level4 data = (Level4)this.getValue2(0);
        merged = SerializableRecord.mergeLast(merged, data);
        if (merged != null) {
            setField(0, 1, merged);
        }

        return this;
    }
}
