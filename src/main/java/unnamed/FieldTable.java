/*
 * A serializable record with two fields, indexes 0 and 1. Each index has one entry in the static
 * descriptor arrays, and mergeWith combines another record's fields into this one.
 */
package unnamed;

public final class FieldTable extends SerializableRecord {

    public static final FieldType[] valueDescriptors;
    public static final TypedValue2[] unitDescriptors;

    static {
        valueDescriptors = new FieldType[2];
        unitDescriptors = new TypedValue2[2];
        // Start of fields info.
        valueDescriptors[0] = FieldType.DEFAULT;
        valueDescriptors[1] = FieldType.DEFAULT;
        unitDescriptors[0] = TypedValue2.EMPTY;
        unitDescriptors[1] = TypedValue2.EMPTY;
        // End of fields info.
    }

    public FieldTable() {
        super(1415, -1, 2);
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        // Only 0 and 1 are valid; any other index throws ArrayIndexOutOfBoundsException.
        return valueDescriptors[index];
    }

    @Override
    public final TypedValue2 loadField(int index) {
        return unitDescriptors[index];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord serialized) {
        // The other record must be a FieldTable, or the cast throws ClassCastException.
        FieldTable other = (FieldTable) serialized;
        LevelOption mergedField0 = mergeLast(
                (LevelOption) other.getValue2(0), (LevelOption) this.getValue2(0));
        // A field is written only when the merge gives a non-null value, so a null result leaves
        // the field unchanged.
        if (mergedField0 != null) {
            this.setField(0, 1, mergedField0);
        }
        NestedMessage mergedField1 = mergeMessages(
                (NestedMessage) other.getValue2(1), (NestedMessage) this.getValue2(1));
        if (mergedField1 != null) {
            this.setField(1, 1, mergedField1);
        }
        // This record is changed in place and returned.
        return this;
    }
}
