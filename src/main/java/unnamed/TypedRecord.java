/*
 * A two-field serializable record whose fields both use FieldType.DEFAULT and TypedValue2.EMPTY as
 * their per-index type and empty cell; field 0 holds an Attachment and field 1 a String.
 */
package unnamed;

public final class TypedRecord extends SerializableRecord {
    public static final FieldType[] fieldTypes = new FieldType[2];
    public static final TypedValue2[] cellTypes = new TypedValue2[2];

    static {
        FieldType defaultType = FieldType.DEFAULT;
        fieldTypes[0] = defaultType;
        fieldTypes[1] = defaultType;
        TypedValue2 empty = TypedValue2.EMPTY;
        cellTypes[0] = empty;
        cellTypes[1] = empty;
    }

    public TypedRecord() {
        super(1415, 1, 2);
    }

    @Override
    public final TypedValue2 loadField(int index) {
        // index must be 0 or 1, or the array access throws.
        return cellTypes[index];
    }

    @Override
    public final FieldType getFieldInfo(int i) {
        return fieldTypes[i];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord toMerge) {
        // toMerge must be a TypedRecord or the cast throws ClassCastException.
        TypedRecord orderedRecord2 = (TypedRecord) toMerge;
        // Each field takes the result of mergeLast on the other record's value and this one's; a
        // null result leaves this record's field untouched, and the method returns this, changed
        // in place.
        Attachment mergeLast = SerializableRecord.mergeLast((Attachment) orderedRecord2.getValue2(0), (Attachment) getValue2(0));
        if (mergeLast != null) {
            setField(0, 1, mergeLast);
        }
        String mergeLast2 = SerializableRecord.mergeLast((String) orderedRecord2.getValue2(1), (String) getValue2(1));
        if (mergeLast2 != null) {
            setField(1, 1, mergeLast2);
        }
        return this;
    }
}
