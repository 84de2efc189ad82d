/*
 * Abstract four-field record whose fields all use the DEFAULT field type and the DEFAULT column
 * format. mergeWith folds another MergeableRecord into this one field by field. The two Integer
 * fields go through the subclass's mergeFirstInt and mergeSecondInt, and the two Long fields go
 * through SerializableRecord.mergeLong. Each non-null result replaces this record's value.
 */
package unnamed;

public abstract class MergeableRecord extends SerializableRecord {

    public static final FieldType[] fieldTypes;
    public static final ColumnFormat[] columnFormats;

    static {
        FieldType[] types = new FieldType[4];
        types[0] = FieldType.DEFAULT;
        types[1] = FieldType.DEFAULT;
        types[2] = FieldType.DEFAULT;
        types[3] = FieldType.DEFAULT;
        fieldTypes = types;
        ColumnFormat[] formats = new ColumnFormat[4];
        formats[0] = ColumnFormat.DEFAULT;
        formats[1] = ColumnFormat.DEFAULT;
        formats[2] = ColumnFormat.DEFAULT;
        formats[3] = ColumnFormat.DEFAULT;
        columnFormats = formats;
    }

    public MergeableRecord() {
        super(1415, 1, 4);
    }

    /**
     * Valid indices are 0 to 3, for this method and for getColumnFormat; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final FieldType getFieldInfo(int i) {
        return MergeableRecord.fieldTypes[i];
    }

    public final ColumnFormat getColumnFormat(int i) {
        return MergeableRecord.columnFormats[i];
    }

    @Override
    public final TypedValue2 loadField(int i) {
        // No field has a default value of its own.
        return TypedValue2.EMPTY;
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord message) {
        // A record of any other class fails this cast with ClassCastException.
        SerializableRecord other = (MergeableRecord) message;
        // Each merge function takes the incoming record's value first and this record's value
        // second; a null result leaves this field untouched.
        Integer first = mergeFirstInt((Integer) other.get(0), (Integer) this.get(0));
        if (first != null) {
            set(0, 1, first);
        }
        Integer second = mergeSecondInt((Integer) other.get(1), (Integer) this.get(1));
        if (second != null) {
            set(1, 1, second);
        }
        Long third = SerializableRecord.mergeLong((Long) other.get(2), (Long) this.get(2));
        if (third != null) {
            set(2, 1, third);
        }
        Long fourth = SerializableRecord.mergeLong((Long) other.get(3), (Long) this.get(3));
        if (fourth != null) {
            set(3, 1, fourth);
        }
        // Returns this record itself, now holding the merged values.
        return this;
    }

    public abstract Integer mergeFirstInt(Integer first, Integer second);

    public abstract Integer mergeSecondInt(Integer first, Integer second);
}
