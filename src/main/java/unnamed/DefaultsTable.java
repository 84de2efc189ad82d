/*
 * Three-field record whose field types all default to FieldType.DEFAULT and whose field values
 * default to TypedValue2.EMPTY. mergeWith folds another DefaultsTable into this one field by
 * field. The other record's value always comes first, then this record's value. Field 0 uses
 * mergeLast, field 1 uses mergeMessages and field 2 uses sumLongs. Each non-null result is written
 * back with setField(index, 1, value), and this is returned.
 */
package unnamed;

public final class DefaultsTable extends SerializableRecord {

    public static final FieldType[] defaultTypes = new FieldType[3];
    public static final TypedValue2[] defaultValues = new TypedValue2[3];
    static {
        defaultTypes[0] = FieldType.DEFAULT;
        defaultTypes[1] = FieldType.DEFAULT;
        defaultTypes[2] = FieldType.DEFAULT;
        defaultValues[0] = TypedValue2.EMPTY;
        defaultValues[1] = TypedValue2.EMPTY;
        defaultValues[2] = TypedValue2.EMPTY;
    }

    public DefaultsTable() {
        super(1415, -1, 3);
    }

    @Override
    public final TypedValue2 loadField(int i) {
        // Valid indexes are 0 to 2; anything else throws ArrayIndexOutOfBoundsException.
        return defaultValues[i];
    }

    @Override
    public final FieldType getFieldInfo(int i) {
        return defaultTypes[i];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        // Passing a record that is not a DefaultsTable throws ClassCastException.
        SerializableRecord loaded = (DefaultsTable) other;
        Boolean merged2 = mergeLast((Boolean) loaded.getField(0), (Boolean) getField(0));
        // A null merge result leaves the field as it was.
        if (merged2 != null)
            setField(0, 1, merged2);
        FlagRecord merged1 = mergeMessages((FlagRecord) loaded.getField(1), (FlagRecord) getField(1));
        if (merged1 != null)
            setField(1, 1, merged1);
        Long merged0 = sumLongs((Long) loaded.getField(2), (Long) getField(2));
        if (merged0 != null)
            setField(2, 1, merged0);
        return this;
    }
}
