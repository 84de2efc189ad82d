/*
 * A record with three fields whose types and formats all come from shared static defaults. Merging
 * adds another record's two Long fields to this record's values and joins the two list fields. A
 * field is left as it is wherever the helper returns null.
 */
package unnamed;

import java.util.List;

public final class ColumnDescriptorRecord extends SerializableRecord {
    public static final FieldType[] columnTypes = new FieldType[3];
    public static final TypedValue2[] columnFormats = new TypedValue2[3];

    public ColumnDescriptorRecord() {
        // The last argument, 3, matches the length of both static arrays used by loadField and
        // getFieldInfo.
        super(1415, -1, 3);
    }

    @Override
    public final TypedValue2 loadField(int i) {
        // The index must be 0 to 2; any other index throws ArrayIndexOutOfBoundsException.
        return columnFormats[i];
    }

    @Override
    public final FieldType getFieldInfo(int i) {
        return columnTypes[i];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord serializableRecord) {
        // Passing a record of another type throws ClassCastException here.
        SerializableRecord other = (ColumnDescriptorRecord) serializableRecord;
        Long firstSum = sumLongs((Long) other.getValue2(0), (Long) getValue2(0));

        if (firstSum != null) {
            // The sum is stored in this record through setField; the argument is only read.
            setField(0, 1, firstSum);
        }
        Long secondSum = sumLongs((Long) other.getValue2(1), (Long) getValue2(1));

        if (secondSum != null) {
            setField(1, 1, secondSum);
        }
        List listSum = concatLists((List) other.getValue2(2), (List) getValue2(2));

        if (listSum != null) {
            setField(2, 1, listSum);
        }
        return this;
    }

    static {
        FieldType fieldType = FieldType.DEFAULT;
        columnTypes[0] = fieldType;
        columnTypes[1] = fieldType;
        columnTypes[2] = fieldType;

        TypedValue2 format = TypedValue2.EMPTY;
        columnFormats[0] = format;
        columnFormats[1] = format;
        columnFormats[2] = format;
    }
}
