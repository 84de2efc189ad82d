/*
 * A three-field SerializableRecord whose fields all share the default field type and the empty
 * default value. Merging folds another record into this one: fields 0 and 2 go through the enum
 * merge helper and field 1 through the long sum helper.
 */
package unnamed;

public final class DescriptorTable extends SerializableRecord {
    public static final FieldType[] FIELD_TYPES = new FieldType[]{FieldType.DEFAULT, FieldType.DEFAULT, FieldType.DEFAULT};
    public static final TypedValue2[] DEFAULT_VALUES = new TypedValue2[]{TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY};

    public DescriptorTable() {
        super(1415, -1, 3);
    }

    @Override
    public final TypedValue2 loadField(int i) {
        // Valid indices are 0 to 2; any other index throws ArrayIndexOutOfBoundsException.
        return DEFAULT_VALUES[i];
    }

    @Override
    public final FieldType getFieldInfo(int i) {
        return FIELD_TYPES[i];
    }

    /**
     * Merges in place and returns this. The argument must be a DescriptorTable or the cast throws.
     * A field is written only when its helper returns non-null, so a null result leaves this
     * record's field as it was.
     */
    @Override
    public final SerializableRecord mergeWith(SerializableRecord serializableRecord) {
        DescriptorTable descriptorTable = (DescriptorTable) serializableRecord;
        IntEnum intEnum = SerializableRecord.mergeEnums((IntEnum) descriptorTable.getValue2(0), (IntEnum) getValue2(0));
        if (intEnum != null) {
            setField(0, 1, intEnum);
        }
        Long l = SerializableRecord.sumLongs((Long) descriptorTable.getValue2(1), (Long) getValue2(1));
        if (l != null) {
            setField(1, 1, l);
        }
        IntEnum intEnum2 = SerializableRecord.mergeEnums((IntEnum) descriptorTable.getValue2(2), (IntEnum) getValue2(2));
        if (intEnum2 != null) {
            setField(2, 1, intEnum2);
        }
        return this;
    }
}
