/*
 * Defines a record with two fields, each described by FieldType.DEFAULT and TypedValue2.EMPTY.
 * mergeWith folds another SchemaRow into this one: it combines field 0 as Longs with sumLongs and
 * field 1 as Booleans with mergeLast. It writes a field only when the combined result is non-null
 * and returns this record.
 */
package unnamed;

public final class SchemaRow extends SerializableRecord {

    public static final FieldType longSchemas[] = new FieldType[2];
    public static final TypedValue2 boolSchemas[] = new TypedValue2[2];

    static {
        longSchemas[0] = FieldType.DEFAULT;
        longSchemas[1] = FieldType.DEFAULT;

        boolSchemas[0] = TypedValue2.EMPTY;
        boolSchemas[1] = TypedValue2.EMPTY;
    }

    public SchemaRow() {
        super(1415, -1, 2);
    }

    @Override
    public final TypedValue2 loadField(int index) {
        return boolSchemas[index];
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return longSchemas[index];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord rhs) {
        // Throws ClassCastException if rhs is not a SchemaRow.
        SerializableRecord baseValues = (SchemaRow) rhs;
        Long mergedCount;
        if ((mergedCount = sumLongs((Long) baseValues.getValue2(0), (Long) getValue2(0))) != null)
            setField(0, 1, mergedCount);
        Boolean mergedFlag;
        if ((mergedFlag = mergeLast((Boolean) baseValues.getValue2(1), (Boolean) getValue2(1))) != null)
            setField(1, 1, mergedFlag);
        return this;
    }
}
