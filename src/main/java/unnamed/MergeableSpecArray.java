/*
 * Record with two fields, a Priority3 at index 0 and a Dispatcher at index 1. The static tables
 * give each index a default field type and an empty format. Merging folds another record's fields
 * into this one and returns this.
 */
package unnamed;

public final class MergeableSpecArray extends SerializableRecord {
    public static final FieldType[] fieldTypes;
    public static final TypedValue2[] columnFormats;

    static {
        fieldTypes = new FieldType[]{FieldType.DEFAULT, FieldType.DEFAULT};
        columnFormats = new TypedValue2[]{TypedValue2.EMPTY, TypedValue2.EMPTY};
    }

    public MergeableSpecArray() {
        // The two-entry static arrays are indexed directly by loadField and getFieldInfo, so any
        // index outside 0 to 1 throws.
        super(1415, -1, 2);
    }

    @Override
    public final TypedValue2 loadField(int index) {
        return MergeableSpecArray.columnFormats[index];
    }

    @Override  // unnamed.SerializableRecord
    public final FieldType getFieldInfo(int index) {
        return MergeableSpecArray.fieldTypes[index];
    }

    @Override  // unnamed.SerializableRecord
    public final SerializableRecord mergeWith(SerializableRecord other) {
        // other must be a MergeableSpecArray, or this cast throws.
        SerializableRecord record = (MergeableSpecArray)other;
        // mergeLast gets the other record's value first and this record's second. A non-null
        // result is written back with setField, and a null result leaves the field unchanged.
        Priority3 priority = SerializableRecord.mergeLast((Priority3)record.getValue(0), (Priority3)this.getValue(0));
        if(priority != null) {
            this.setField(0, 1, priority);
        }

        Dispatcher dispatcher = SerializableRecord.mergeLast((Dispatcher)record.getValue(1), (Dispatcher)this.getValue(1));
        if(dispatcher != null) {
            this.setField(1, 1, dispatcher);
        }

        return this;
    }
}
