/*
 * Describes a record of nine Boolean fields and merges another record of the same class into this
 * one, field by field. Every index has the same default type and the same empty descriptor. The
 * two tables are filled once in the static block and shared by all instances.
 */
package unnamed;

public final class BoolFlagSet extends SerializableRecord {
    /**
     * Both tables have nine slots, for indexes 0 to 8, and all slots hold the same value.
     */
    public static final FieldType[] boolTypes = new FieldType[9];
    public static final TypedValue2[] boolDescriptors = new TypedValue2[9];

    static {
        FieldType defaultType = FieldType.DEFAULT;
        boolTypes[0] = defaultType;
        boolTypes[1] = defaultType;
        boolTypes[2] = defaultType;
        boolTypes[3] = defaultType;
        boolTypes[4] = defaultType;
        boolTypes[5] = defaultType;
        boolTypes[6] = defaultType;
        boolTypes[7] = defaultType;
        boolTypes[8] = defaultType;

        TypedValue2 defaultDescriptor = TypedValue2.EMPTY;
        boolDescriptors[0] = defaultDescriptor;
        boolDescriptors[1] = defaultDescriptor;
        boolDescriptors[2] = defaultDescriptor;
        boolDescriptors[3] = defaultDescriptor;
        boolDescriptors[4] = defaultDescriptor;
        boolDescriptors[5] = defaultDescriptor;
        boolDescriptors[6] = defaultDescriptor;
        boolDescriptors[7] = defaultDescriptor;
        boolDescriptors[8] = defaultDescriptor;
    }


    public BoolFlagSet() {
        super(0x587, 1, 9);
    }

    @Override
    public final TypedValue2 loadField(int i) {
        return boolDescriptors[i];
    }

    @Override
    public final FieldType getFieldInfo(int i) {
        return boolTypes[i];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord serializable) {
        // Throws ClassCastException if the other record is not a BoolFlagSet.
        BoolFlagSet other = (BoolFlagSet) serializable;

        // Each block passes the other record's value first and this record's value second to
        // mergeLast. A non-null result is written with setField(index, 1, result); a null result
        // leaves that field as it was. The same step repeats for indexes 0 through 8.
        Boolean mergeResult = mergeLast((Boolean) other.getValue2(0), (Boolean) getValue2(0));
        if (mergeResult != null) setField(0, 1, mergeResult);

        mergeResult = mergeLast((Boolean) other.getValue2(1), (Boolean) getValue2(1));
        if (mergeResult != null) setField(1, 1, mergeResult);

        mergeResult = mergeLast((Boolean) other.getValue2(2), (Boolean) getValue2(2));
        if (mergeResult != null) setField(2, 1, mergeResult);

        mergeResult = mergeLast((Boolean) other.getValue2(3), (Boolean) getValue2(3));
        if (mergeResult != null) setField(3, 1, mergeResult);

        mergeResult = mergeLast((Boolean) other.getValue2(4), (Boolean) getValue2(4));
        if (mergeResult != null) setField(4, 1, mergeResult);

        mergeResult = mergeLast((Boolean) other.getValue2(5), (Boolean) getValue2(5));
        if (mergeResult != null) setField(5, 1, mergeResult);

        mergeResult = mergeLast((Boolean) other.getValue2(6), (Boolean) getValue2(6));
        if (mergeResult != null) setField(6, 1, mergeResult);

        mergeResult = mergeLast((Boolean) other.getValue2(7), (Boolean) getValue2(7));
        if (mergeResult != null) setField(7, 1, mergeResult);

        mergeResult = mergeLast((Boolean) other.getValue2(8), (Boolean) getValue2(8));
        if (mergeResult != null) setField(8, 1, mergeResult);

        // This record is changed in place and returned. The other record is only read.
        return this;
    }
}
