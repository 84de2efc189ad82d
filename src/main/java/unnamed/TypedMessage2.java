/*
 * Four-field record holding a Boolean, a String, a DetailRecord and an ExtraRecord2. Every field
 * uses the default type and the EMPTY coder. mergeWith combines the fields one by one through
 * mergeLast, passing the other record's value first and this record's second. Only non-null
 * results are written back, and this record is returned.
 */
package unnamed;

public final class TypedMessage2 extends SerializableRecord {
    public static final FieldType[] fieldTypes;
    public static final TypedValue2[] fieldCoders;
    static {
        fieldTypes = new FieldType[4];

        FieldType defaultType = FieldType.DEFAULT;
        fieldTypes[0] = defaultType;
        fieldTypes[1] = defaultType;
        fieldTypes[2] = defaultType;
        fieldTypes[3] = defaultType;

        fieldCoders = new TypedValue2[4];

        TypedValue2 empty = TypedValue2.EMPTY;
        fieldCoders[0] = empty;
        fieldCoders[1] = empty;
        fieldCoders[2] = empty;
        fieldCoders[3] = empty;
    }

    public TypedMessage2() {
        // The last argument equals the length of the field tables, four entries here.
        super(1415, -1, 4);
    }

    @Override
    public final TypedValue2 loadField(int index) {
        return fieldCoders[index];
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return fieldTypes[index];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord record) {
        // The cast makes merging with a record of another type throw ClassCastException.
        SerializableRecord other = (TypedMessage2) record;

        // If both values give null, field 0 is left unchanged.
        Boolean val0 = mergeLast((Boolean) other.getValue2(0), (Boolean) getValue2(0));
        if (val0 != null) setField(0, 1, val0);

        String val1 = mergeLast((String) other.getValue2(1), (String) getValue2(1));
        if (val1 != null) setField(1, 1, val1);

        DetailRecord val2 = mergeLast((DetailRecord) other.getValue2(2), (DetailRecord) getValue2(2));
        // Nested records are merged by the same mergeLast call as plain values.
        if (val2 != null) setField(2, 1, val2);

        ExtraRecord2 val3 = mergeLast((ExtraRecord2) other.getValue2(3), (ExtraRecord2) getValue2(3));
        if (val3 != null) setField(3, 1, val3);

        return this;
    }
}
