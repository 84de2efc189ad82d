/*
 * Message type with four fields, all using the default field type and the empty codec. The
 * constructor passes 1415, 1 and 4 to ProtoMessage3. Both static tables are indexed by field
 * number 0 to 3, so any other number throws ArrayIndexOutOfBoundsException. mergeWith combines
 * each field of another PartialMessage with this one's through preferLatest and returns this.
 */
package unnamed;

public final class PartialMessage extends ProtoMessage3 {

    public static final FieldType[] fieldTypes;
    public static final TypedValue2[] fieldCodecs;

    public PartialMessage() {
        super(1415, 1, 4);
    }

    static {
        fieldTypes = new FieldType[4];
        fieldCodecs = new TypedValue2[4];

        FieldType owner = FieldType.DEFAULT;
        fieldTypes[0] = owner;
        fieldTypes[1] = owner;
        fieldTypes[2] = owner;
        fieldTypes[3] = owner;

        TypedValue2 nullCodec = TypedValue2.EMPTY;
        fieldCodecs[0] = nullCodec;
        fieldCodecs[1] = nullCodec;
        fieldCodecs[2] = nullCodec;
        fieldCodecs[3] = nullCodec;
    }

    @Override
    public final TypedValue2 loadField(int fieldNumber) {
        return fieldCodecs[fieldNumber];
    }

    @Override
    public final FieldType getFieldInfo(int fieldNumber) {
        return fieldTypes[fieldNumber];
    }

    @Override
    public final ProtoMessage3 mergeWith(ProtoMessage3 item) {
        // The argument must be a PartialMessage or the cast throws. For each field, a non-null
        // result is stored with flag 1, and a null result leaves the current value unchanged.
        PartialMessage other = (PartialMessage) item;

        Object value0 = ProtoMessage.preferLatest((FieldValue) other.getValue2(0), (FieldValue) getValue2(0));
        if (value0 != null) {
            setField(0, 1, value0);
        }

        Object value1 = ProtoMessage.preferLatest((FieldValue) other.getValue2(1), (FieldValue) getValue2(1));
        if (value1 != null) {
            setField(1, 1, value1);
        }

        Object value2 = ProtoMessage.preferLatest((FieldValue) other.getValue2(2), (FieldValue) getValue2(2));
        if (value2 != null) {
            setField(2, 1, value2);
        }

        Object value3 = ProtoMessage.preferLatest((FieldValue) other.getValue2(3), (FieldValue) getValue2(3));
        if (value3 != null) {
            setField(3, 1, value3);
        }

        return this;
    }
}
