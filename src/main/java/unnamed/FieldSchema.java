/*
 * Describes a record with four fields, each using FieldType.DEFAULT and TypedValue2.EMPTY, and
 * merges another record of the same kind into this one field by field.
 */
package unnamed;

public final class FieldSchema extends SerializableRecord {
    public static final TypedValue2 fieldTypes[] = new TypedValue2[4];
    public static final FieldType fieldDefaults[] = new FieldType[4];

    static {
        fieldDefaults[0] = FieldType.DEFAULT;
        fieldDefaults[1] = FieldType.DEFAULT;
        fieldDefaults[2] = FieldType.DEFAULT;
        fieldDefaults[3] = FieldType.DEFAULT;
        fieldTypes[0] = TypedValue2.EMPTY;
        fieldTypes[1] = TypedValue2.EMPTY;
        fieldTypes[2] = TypedValue2.EMPTY;
        fieldTypes[3] = TypedValue2.EMPTY;
    }

    public FieldSchema() {
        // The last argument, 4, matches both static arrays, which getFieldInfo and loadField index
        // directly, so an index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        super(1415, -1, 4);
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return fieldDefaults[index];
    }

    @Override
    public final TypedValue2 loadField(int index) {
        return fieldTypes[index];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord bj1) {
        // The argument must be a FieldSchema, and this record is changed and returned. For each
        // index the other record's value and this one's go to mergeLast, and only a non-null
        // result is written back, so a null result leaves the field as it was.
        FieldSchema r = (FieldSchema) bj1;
        CountValue leafLater = SerializableRecord.mergeLast((CountValue) r.getValue2(0), (CountValue) getValue2(0));
        if (leafLater != null) {
            setField(0, 1, leafLater);
        }
        ModeValue leafLater2 = SerializableRecord.mergeLast((ModeValue) r.getValue2(1), (ModeValue) getValue2(1));
        if (leafLater2 != null) {
            setField(1, 1, leafLater2);
        }
        FlagValue leafLater3 = SerializableRecord.mergeLast((FlagValue) r.getValue2(2), (FlagValue) getValue2(2));
        if (leafLater3 != null) {
            setField(2, 1, leafLater3);
        }
        ValueEnum3 leafLater4 = SerializableRecord.mergeLast((ValueEnum3) r.getValue2(3), (ValueEnum3) getValue2(3));
        if (leafLater4 != null) {
            setField(3, 1, leafLater4);
        }
        return this;
    }
}
