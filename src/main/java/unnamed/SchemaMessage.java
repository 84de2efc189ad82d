/*
 * Message type with thirteen fields that share the default field type and the empty codec, indexed
 * 0 to 12 in both static tables. mergeWith folds another SchemaMessage into this one field by
 * field. Single-value fields go through mergeLast, the Long fields 1, 8, 11 and 12 go through
 * sumLongs, and the list in field 10 goes through concatLists. setStringField passes flag 1 for
 * string fields 2, 3 and 7 only when a value is given.
 */
package unnamed;

import java.util.List;

public final class SchemaMessage extends ProtoMessage3 {

    public static final FieldType[] fieldTypes;
    public static final TypedValue2[] fieldCodecs;

    public SchemaMessage() {
        // The last argument equals the 13 entries in each table below.
        super(1416, -1, 13);
    }

    static {
        fieldTypes = new FieldType[13];
        fieldCodecs = new TypedValue2[13];

        FieldType owners = FieldType.DEFAULT;
        fieldTypes[0] = owners;
        fieldTypes[1] = owners;
        fieldTypes[2] = owners;
        fieldTypes[3] = owners;
        fieldTypes[4] = owners;
        fieldTypes[5] = owners;
        fieldTypes[6] = owners;
        fieldTypes[7] = owners;
        fieldTypes[8] = owners;
        fieldTypes[9] = owners;
        fieldTypes[10] = owners;
        fieldTypes[11] = owners;
        fieldTypes[12] = owners;

        TypedValue2 nullCodec = TypedValue2.EMPTY;
        fieldCodecs[0] = nullCodec;
        fieldCodecs[1] = nullCodec;
        fieldCodecs[2] = nullCodec;
        fieldCodecs[3] = nullCodec;
        fieldCodecs[4] = nullCodec;
        fieldCodecs[5] = nullCodec;
        fieldCodecs[6] = nullCodec;
        fieldCodecs[7] = nullCodec;
        fieldCodecs[8] = nullCodec;
        fieldCodecs[9] = nullCodec;
        fieldCodecs[10] = nullCodec;
        fieldCodecs[11] = nullCodec;
        fieldCodecs[12] = nullCodec;
    }

    @Override
    public final TypedValue2 loadField(int fieldNumber) {
        // Field numbers outside 0 to 12 throw ArrayIndexOutOfBoundsException.
        return fieldCodecs[fieldNumber];
    }

    @Override
    public final FieldType getFieldInfo(int fieldNumber) {
        return fieldTypes[fieldNumber];
    }

    @Override
    public final ProtoMessage3 mergeWith(ProtoMessage3 item) {
        SchemaMessage other = (SchemaMessage) item;

        // Each step reads the other message's value and this one's, combines them, and writes back
        // only a non-null result with flag 1; a null result leaves the field as it is.
        Object value0 = ProtoMessage.mergeLast((IntValueEnum3) other.getValue2(0), (IntValueEnum3) getValue2(0));
        if (value0 != null) {
            setField(0, 1, value0);
        }

        // Field 1 holds a Long and is combined with sumLongs instead of mergeLast; fields 8, 11
        // and 12 are handled the same way.
        Object value1 = ProtoMessage.sumLongs((Long) other.getValue2(1), (Long) getValue2(1));
        if (value1 != null) {
            setField(1, 1, value1);
        }

        Object value2 = ProtoMessage.mergeLast((String) other.getValue2(2), (String) getValue2(2));
        if (value2 != null) {
            setField(2, 1, value2);
        }

        Object value3 = ProtoMessage.mergeLast((String) other.getValue2(3), (String) getValue2(3));
        if (value3 != null) {
            setField(3, 1, value3);
        }

        Object value4 = ProtoMessage.mergeLast((ProtoEnumValue) other.getValue2(4), (ProtoEnumValue) getValue2(4));
        if (value4 != null) {
            setField(4, 1, value4);
        }

        Object value5 = ProtoMessage.mergeLast((IndexedEnum) other.getValue2(5), (IndexedEnum) getValue2(5));
        if (value5 != null) {
            setField(5, 1, value5);
        }

        Object value6 = ProtoMessage.mergeLast((Boolean) other.getValue2(6), (Boolean) getValue2(6));
        if (value6 != null) {
            setField(6, 1, value6);
        }

        Object value7 = ProtoMessage.mergeLast((String) other.getValue2(7), (String) getValue2(7));
        if (value7 != null) {
            setField(7, 1, value7);
        }

        Object value8 = ProtoMessage.sumLongs((Long) other.getValue2(8), (Long) getValue2(8));
        if (value8 != null) {
            setField(8, 1, value8);
        }

        Object value9 = ProtoMessage.mergeLast((IntEnumValue) other.getValue2(9), (IntEnumValue) getValue2(9));
        if (value9 != null) {
            setField(9, 1, value9);
        }

        // Field 10 holds a list; concatLists joins the two lists instead of letting one replace
        // the other.
        Object value10 = ProtoMessage.concatLists((List) other.getValue2(10), (List) getValue2(10));
        if (value10 != null) {
            setField(10, 1, value10);
        }

        Object value11 = ProtoMessage.sumLongs((Long) other.getValue2(11), (Long) getValue2(11));
        if (value11 != null) {
            setField(11, 1, value11);
        }

        Object value12 = ProtoMessage.sumLongs((Long) other.getValue2(12), (Long) getValue2(12));
        if (value12 != null) {
            setField(12, 1, value12);
        }

        return this;
    }

    /**
     * For fields 2, 3 and 7, the flag is 1 only when value is non-null; every other field number
     * always gets 1. For example, setStringField(3, null) calls setField(3, 0, null), while
     * setStringField(5, null) calls setField(5, 1, null).
     */
    public final void setStringField(int fieldNumber, String value) {
        int preserve = 0;
        switch (fieldNumber) {
            case 2:
                if (value != null) preserve = 1;
                setField(2, preserve, value);
                break;
            case 3:
                if (value != null) preserve = 1;
                setField(fieldNumber, preserve, value);
                break;
            case 7:
                if (value != null) preserve = 1;
                setField(7, preserve, value);
                break;
            default:
                setField(fieldNumber, 1, value);
        }
    }
}
