/*
 * Four-field message whose merge goes field by field and keeps whatever preferLatest picks between
 * another instance's value and this one's. All four fields are typed OBJECT and use the DEFAULT
 * column format.
 */
package unnamed;

public final class BytesStringMessage extends ProtoMessage {
    public static final FieldType[] types;
    public static final ColumnFormat[] formats;

    static {
        types = new FieldType[4];
        var obj = FieldType.OBJECT;
        types[0] = obj;
        types[1] = obj;
        types[2] = obj;
        types[3] = obj;

        formats = new ColumnFormat[4];
        var columnFormat = ColumnFormat.DEFAULT;
        formats[0] = columnFormat;
        formats[1] = columnFormat;
        formats[2] = columnFormat;
        formats[3] = columnFormat;
    }

    public BytesStringMessage() {
        super(1415, 1, 4);
    }

    @Override
    public final ColumnFormat loadField(int index) {
        // Valid indexes are 0 to 3, here and in getFieldInfo; any other index throws
        // ArrayIndexOutOfBoundsException.
        return formats[index];
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return types[index];
    }

    @Override
    public final ProtoMessage mergeWith(ProtoMessage o) {
        // The cast throws ClassCastException for any other message type. Fields are read as
        // IntConstant, String, String and BytesWrapper, in that order.
        BytesStringMessage other = (BytesStringMessage) o;
        IntConstant newFieldValue0 =
                preferLatest(
                        (IntConstant) other.getValue2(0), (IntConstant) this.getValue2(0));
        // A null choice leaves the field as it was, and a non-null one is stored with flag 1.
        // Fields 1 to 3 repeat the same pattern, and the receiver itself is returned.
        if (newFieldValue0 != null) {
            this.setField(0, 1, newFieldValue0);
        }
        String newFieldValue1 =
                preferLatest((String) other.getValue2(1), (String) this.getValue2(1));
        if (newFieldValue1 != null) {
            this.setField(1, 1, newFieldValue1);
        }
        String newFieldValue2 =
                preferLatest((String) other.getValue2(2), (String) this.getValue2(2));
        if (newFieldValue2 != null) {
            this.setField(2, 1, newFieldValue2);
        }
        BytesWrapper newValue3 =
                preferLatest(
                        (BytesWrapper) other.getValue2(3), (BytesWrapper) this.getValue2(3));
        if (newValue3 != null) {
            this.setField(3, 1, newValue3);
        }
        return this;
    }
}
