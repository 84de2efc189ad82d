/*
 * A record with one field that holds a protobuf message. Merging another record combines the two
 * messages and stores the result in field 0.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class ProtoMessageTable extends SerializableRecord {
    /**
     * One entry per field, filled in by the static block. loadField and getFieldInfo index these
     * arrays, so any index other than 0 throws ArrayIndexOutOfBoundsException.
     */
    public static final FieldType[] dataTypes = new FieldType[1];
    public static final TypedValue2[] fieldTypes = new TypedValue2[1];

    public ProtoMessageTable() {
        super(1415, -1, 1);
    }

    @Override
    public final TypedValue2 loadField(int index) {
        return fieldTypes[index];
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return dataTypes[index];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        MessageLite messageA = mergeLast((MessageLite) ((ProtoMessageTable) other).getValue2(0), (MessageLite) this.getValue2(0));
        if (messageA != null) {
            // When the merge yields null, field 0 keeps its current value.
            this.setField(0, 1, messageA);
        }
        return this;
    }

    static {
        dataTypes[0] = FieldType.DEFAULT;
        fieldTypes[0] = TypedValue2.EMPTY;
    }
}
