/*
 * One-field record whose single value is a Long, with the default field type and the EMPTY coder.
 * mergeWith adds the other record's value to this one's and writes the sum only when it is not
 * null, then returns this record.
 */
package unnamed;

public final class SingleLongMessage extends SerializableRecord {
    public static final FieldType[] fieldTypes;
    public static final TypedValue2[] fieldCoders;

    static {
        fieldTypes = new FieldType[1];

        FieldType defaultType = FieldType.DEFAULT;
        fieldTypes[0] = defaultType;

        fieldCoders = new TypedValue2[1];

        TypedValue2 empty = TypedValue2.EMPTY;
        fieldCoders[0] = empty;
    }

    public SingleLongMessage() {
        // The last argument equals the length of the field tables, one entry here.
        super(1415, -1, 1);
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
        SerializableRecord other = (SingleLongMessage) record;

        // The other record's value comes first, then this record's own.
        Long val0 = sumLongs((Long) other.getValue2(0), (Long) this.getValue2(0));
        if (val0 != null) setField(0, 1, val0);

        return this;
    }
}
