/*
 * Four-field serializable record whose field kinds and default values are the same for every
 * index. mergeWith folds another TableSchema into this one field by field: field 0 through
 * mergeLast on Booleans, fields 1 and 3 through sumLongs, and field 2 through mergeMessages on
 * FlagRecords. It stores each result only when it is non-null and returns this same object.
 */
package unnamed;

public final class TableSchema extends SerializableRecord {

    public static final FieldType[] firstTypes;
    public static final TypedValue2[] secondTypes;

    static {
        final FieldType[] firstTypes2 = new FieldType[4];
        firstTypes2[0] = FieldType.DEFAULT;
        firstTypes2[1] = FieldType.DEFAULT;
        firstTypes2[2] = FieldType.DEFAULT;
        firstTypes2[3] = FieldType.DEFAULT;
        firstTypes = firstTypes2;

        final TypedValue2[] secondTypes2 = new TypedValue2[4];
        secondTypes2[0] = TypedValue2.EMPTY;
        secondTypes2[1] = TypedValue2.EMPTY;
        secondTypes2[2] = TypedValue2.EMPTY;
        secondTypes2[3] = TypedValue2.EMPTY;
        secondTypes = secondTypes2;
    }

    public TableSchema() {
        super(1415, -1, 4);
    }

    /**
     * n must be 0 to 3; any other index throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final TypedValue2 loadField(final int n) {
        return TableSchema.secondTypes[n];
    }

    @Override
    public final FieldType getFieldInfo(final int n) {
        return TableSchema.firstTypes[n];
    }

    @Override
    public final SerializableRecord mergeWith(final SerializableRecord serializableRecord) {
        // The argument must be a TableSchema or the cast throws ClassCastException.
        final TableSchema clarificationReport = (TableSchema)serializableRecord;
        // In every field the other record's value is passed first and this record's value second.
        final Boolean mergeLast = SerializableRecord.mergeLast((Boolean)clarificationReport.getValue2(0), (Boolean)this.getValue2(0));
        if (mergeLast != null) {
            // A null result leaves this record's current value in place.
            this.setField(0, 1, mergeLast);
        }
        final Long sumLongs = SerializableRecord.sumLongs((Long)clarificationReport.getValue2(1), (Long)this.getValue2(1));
        if (sumLongs != null) {
            this.setField(1, 1, sumLongs);
        }
        final FlagRecord mergeMessages = SerializableRecord.mergeMessages((FlagRecord)clarificationReport.getValue2(2), (FlagRecord)this.getValue2(2));
        if (mergeMessages != null) {
            this.setField(2, 1, mergeMessages);
        }
        final Long sumLongs2 = SerializableRecord.sumLongs((Long)clarificationReport.getValue2(3), (Long)this.getValue2(3));
        if (sumLongs2 != null) {
            this.setField(3, 1, sumLongs2);
        }
        return this;
    }
}
