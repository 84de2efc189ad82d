/*
 * A one-field form of the Boolean record, with the same default type and empty descriptor. Its
 * merge copies the merged value of field 0 from another record into this one.
 */
package unnamed;

public final class BoolFlagSetSingle extends SerializableRecord {

    public static final FieldType[] boolTypes = new FieldType[1];
    public static final TypedValue2[] boolDescriptors = new TypedValue2[1];
    static {
        boolTypes[0] = FieldType.DEFAULT;
        boolDescriptors[0] = TypedValue2.EMPTY;
    }

    public BoolFlagSetSingle() {
        // Unlike the nine-field form, the second constructor argument here is -1 rather than 1.
        super(0x587, -1, 1);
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
        // The value is merged as a Boolean. A null result leaves the field unchanged.
        Boolean mergeResult = mergeLast((Boolean) ((BoolFlagSetSingle) serializable).getValue2(0), (Boolean) getValue2(0));
        if (mergeResult != null) {
            setField(0, 1, mergeResult);
        }

        // Returns this record after the in-place update; the argument is only read.
        return this;
    }
}
