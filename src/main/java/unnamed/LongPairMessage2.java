/*
 * Two-field record whose merge adds the other record's long values to this record's, field by
 * field, through sumLongs.
 */
package unnamed;

public final class LongPairMessage2 extends SerializableRecord {
    public static final FieldType[] types;
    public static final ColumnFormat[] formats;

    static {
        types = new FieldType[2];
        var value = FieldType.VALUE;
        types[0] = value;
        types[1] = value;

        formats = new ColumnFormat[2];
        var columnFormat = ColumnFormat.DEFAULT;
        formats[0] = columnFormat;
        formats[1] = columnFormat;
    }

    public LongPairMessage2() {
        super(1415, 1, 2);
    }

    public final ColumnFormat getColumnFormat(int index) {
        return formats[index];
    }

    /**
     * Returns the same value for every index, including out-of-range ones, because no array is
     * consulted.
     */
    @Override
    public final TypedValue2 loadField(int index) {
        // No field has a default value of its own.
        return TypedValue2.EMPTY;
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return types[index];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord o) {
        // The cast throws ClassCastException for any other record type. A null result from
        // sumLongs leaves that field unchanged, a non-null one is stored with flag 1, and the
        // receiver is returned.
        var other = (LongPairMessage2) o;
        var newFieldValue =
                sumLongs(
                        (Long) other.getValue2(0), (Long) this.getValue2(0));
        if (newFieldValue != null) {
            this.setField(0, 1, newFieldValue);
        }
        newFieldValue =
                sumLongs(
                        (Long) other.getValue2(1), (Long) this.getValue2(1));
        if (newFieldValue != null) {
            this.setField(1, 1, newFieldValue);
        }
        return this;
    }
}
