/*
 * A record type with one text field and an empty label; mergeWith folds another record of the same
 * type into that field and returns this record.
 */
package unnamed;

public final class MessageTypeV1 extends SerializableRecord {
    public MessageTypeV1() {
        super(1415, -1, 1);
    }

    public static final FieldType[] fieldTypes = {
        FieldType.TEXT,
    };
    public static final TypedValue2[] fieldLabels = {
        TypedValue2.EMPTY,
    };

    @Override
    public final TypedValue2 loadField(final int i) {
        return MessageTypeV1.fieldLabels[i];
    }

    @Override
    public final FieldType getFieldInfo(final int i) {
        return MessageTypeV1.fieldTypes[i];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        // The cast throws ClassCastException when other is a different record type.
        final MessageTypeV1 _message = (MessageTypeV1)other;
        final String _field0 = SerializableRecord.mergeLast(
            (String) _message.getValue2(0),
            (String) getValue2(0)
        );
        // A null merge result leaves the field as it is.
        if (_field0 != null) setField(0, 1, _field0);
        return this;
    }
}
