/*
 * Record of three Integer fields whose merge adds another record's values into this one, field by
 * field. The static tables give every field FieldType.DEFAULT and ColumnFormat.EMPTY, and both
 * lookups index them directly, so a field index outside 0 to 2 throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

import java.util.Arrays;

public final class DualTypeTable extends SerializableRecord {
    public static final FieldType[] leftTypes;
    public static final ColumnFormat[] rightTypes;

    public DualTypeTable() {
        super(1415, 1, 3);
    }

    static {
        Arrays.fill(leftTypes = new FieldType[3], FieldType.DEFAULT);
        Arrays.fill(rightTypes = new ColumnFormat[3], ColumnFormat.EMPTY);
    }

    public final ColumnFormat getColumnFormat(int field) {
        return rightTypes[field];
    }

    @Override
    public final TypedValue2 loadField(int field) {
        // No field has a default value of its own.
        return TypedValue2.EMPTY;
    }

    @Override
    public final FieldType getFieldInfo(int field) {
        return leftTypes[field];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord message) {
        // message must be a DualTypeTable, or the cast throws ClassCastException.
        DualTypeTable another = (DualTypeTable) message;
        // A sum is stored only when sumIntegers returns non-null; otherwise this record keeps its
        // value for that field. Fields 1 and 2 repeat the same step.
        Integer res13 = SerializableRecord.sumIntegers((Integer) another.getValue2(0), (Integer) this.getValue2(0));
        if (res13 != null) {
            this.setField(0, 1, res13);
        }
        Integer res15 = SerializableRecord.sumIntegers((Integer) another.getValue2(1), (Integer) this.getValue2(1));
        if (res15 != null) {
            this.setField(1, 1, res15);
        }
        Integer res13_1 = SerializableRecord.sumIntegers((Integer) another.getValue2(2), (Integer) this.getValue2(2));
        if (res13_1 != null) {
            this.setField(2, 1, res13_1);
        }
        return this;
    }
}
