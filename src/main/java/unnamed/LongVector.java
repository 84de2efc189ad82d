/*
 * A record of ten fields, each with the default field type and the empty descriptor, whose merge
 * combines another LongVector into this one field by field. Both lookup arrays are indexed by
 * field number, so valid fields are 0 to 9 and any other index throws
 * ArrayIndexOutOfBoundsException. mergeWith changes this record in place and returns it, keeping a
 * field's old value whenever the combined value is null.
 */
package unnamed;

public final class LongVector extends SerializableRecord {
    public static final int id = 1415;
    private static final int maxBits = 1;
    public static final FieldType[] types;
    public static final TypedValue2[] descriptors;

    static {
        FieldType[] fields = {
                FieldType.DEFAULT,
                FieldType.DEFAULT,
                FieldType.DEFAULT,
                FieldType.DEFAULT,
                FieldType.DEFAULT,
                FieldType.DEFAULT,
                FieldType.DEFAULT,
                FieldType.DEFAULT,
                FieldType.DEFAULT,
                FieldType.DEFAULT,
        };
        TypedValue2[] values = {
                TypedValue2.EMPTY,
                TypedValue2.EMPTY,
                TypedValue2.EMPTY,
                TypedValue2.EMPTY,
                TypedValue2.EMPTY,
                TypedValue2.EMPTY,
                TypedValue2.EMPTY,
                TypedValue2.EMPTY,
                TypedValue2.EMPTY,
                TypedValue2.EMPTY,
        };
        types = fields;
        descriptors = values;
    }

    public LongVector() {
        // The last argument, 10, matches the number of entries in types and descriptors.
        super(id, maxBits, 10);
    }

    @Override
    public final TypedValue2 loadField(int field) {
        return descriptors[field];
    }

    @Override
    public final FieldType getFieldInfo(int field) {
        return types[field];
    }

    /**
     * The argument must be a LongVector, or the cast throws ClassCastException.
     */
    @Override
    public final SerializableRecord mergeWith(SerializableRecord child_) {
        LongVector child = (LongVector) child_;
        // For each field the child's value and this record's value go to sumLongs in that order;
        // only a non-null result is stored with setField.
        Long merged = sumLongs(
                (Long) child.getValue2(0), (Long) getValue2(0));
        if (merged != null) setField(0, 1, merged);
        merged = sumLongs(
                (Long) child.getValue2(1), (Long) getValue2(1));
        if (merged != null) setField(1, 1, merged);
        merged = sumLongs(
                (Long) child.getValue2(2), (Long) getValue2(2));
        if (merged != null) setField(2, 1, merged);
        merged = sumLongs(
                (Long) child.getValue2(3), (Long) getValue2(3));
        if (merged != null) setField(3, 1, merged);
        merged = sumLongs(
                (Long) child.getValue2(4), (Long) getValue2(4));
        if (merged != null) setField(4, 1, merged);
        merged = sumLongs(
                (Long) child.getValue2(5), (Long) getValue2(5));
        if (merged != null) setField(5, 1, merged);
        merged = sumLongs(
                (Long) child.getValue2(6), (Long) getValue2(6));
        if (merged != null) setField(6, 1, merged);
        merged = sumLongs(
                (Long) child.getValue2(7), (Long) getValue2(7));
        if (merged != null) setField(7, 1, merged);
        merged = sumLongs(
                (Long) child.getValue2(8), (Long) getValue2(8));
        if (merged != null) setField(8, 1, merged);
        merged = sumLongs(
                (Long) child.getValue2(9), (Long) getValue2(9));
        if (merged != null) setField(9, 1, merged);
        // Returns this same record, now holding the merged values.
        return this;
    }
}
