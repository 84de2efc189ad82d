/*
 * Single-field serializable record with the same layout as IntSlotMergeOperation: field 0 is
 * DEFAULT-typed with an EMPTY starting value. Merging keeps the Level4 that mergeLast picks from
 * the two records. An index other than 0 passed to loadField or getFieldInfo throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

public final class ObjectMergeOperation extends SerializableRecord {
    public static final TypedValue2[] modes;
    public static final FieldType[] types;

    public ObjectMergeOperation() {
        super(1415, -1, 1);
    }

    @Override // unnamed.SerializableRecord
    public final TypedValue2 loadField(int mode) {
        return modes[mode];
    }

    @Override // unnamed.SerializableRecord
    public final FieldType getFieldInfo(int field) {
        return types[field];
    }

    @Override // unnamed.SerializableRecord
    public final SerializableRecord mergeWith(SerializableRecord other) {
        // The other record's value goes first and this one's second. A null result leaves field 0
        // as it was, and this record is returned. Passing another record class throws
        // ClassCastException.
        Level4 merged = SerializableRecord.mergeLast((Level4) ((ObjectMergeOperation) other).getValue2(0), (Level4) getValue2(0));
        if (merged != null) {
            setField(0, 1, merged);
        }
        return this;
    }

    static {
        FieldType[] fieldTypeArr = new FieldType[1];
        fieldTypeArr[0] = FieldType.DEFAULT;
        types = fieldTypeArr;
        modes = new TypedValue2[]{TypedValue2.EMPTY};
    }
}
