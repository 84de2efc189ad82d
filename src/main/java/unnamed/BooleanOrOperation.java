/*
 * A record with one argument slot typed BOOLEAN and one return slot set to TypedValue2.EMPTY.
 * mergeWith folds another instance's boolean into this one.
 */
package unnamed;

public final class BooleanOrOperation extends SerializableRecord {

    public BooleanOrOperation() {
        super(1415, -1, 1);
    }

    public static final FieldType[] argTypes = new FieldType[1];

    static {
        argTypes[0] = FieldType.BOOLEAN;
    }

    @Override
    public final FieldType getFieldInfo(int i) {
        return argTypes[i];
    }

    public static final TypedValue2[] returnTypes = new TypedValue2[1];

    static {
        returnTypes[0] = TypedValue2.EMPTY;
    }

    @Override
    public final TypedValue2 loadField(int i) {
        return returnTypes[i];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord lastOther) {
        // lastOther is cast directly, so a different record type throws ClassCastException. The
        // receiver is changed in place and returned, and a null result from mergeLast leaves field
        // 0 as it was.
        Boolean merged = SerializableRecord.mergeLast((Boolean) ((BooleanOrOperation)lastOther).getValue2(0),
         (Boolean) getValue2(0));
        if (merged != null) {
            this.setField(0, 1, merged);
        }
        return this;
    }
}
