/*
 * A record type with seven fields, all FieldType.VALUE with empty labels. mergeWith combines each
 * field of another record of this type with this record's own value through mergeLast. It writes a
 * result back only when it is non-null and returns this record.
 */
package unnamed;

public final class MessageTypeV2 extends SerializableRecord {
    public MessageTypeV2() {
        // super receives 7, the same as the number of entries in each table below.
        super(1415, -1, 7);
    }

    /**
     * Indexed by field number; getFieldInfo and loadField read these arrays directly, so an index
     * outside 0 to 6 throws ArrayIndexOutOfBoundsException.
     */
    public static final FieldType[] fieldTypes = {
        FieldType.VALUE,
        FieldType.VALUE,
        FieldType.VALUE,
        FieldType.VALUE,
        FieldType.VALUE,
        FieldType.VALUE,
        FieldType.VALUE,
    };
    public static final TypedValue2[] fieldLabels = {
        TypedValue2.EMPTY,
        TypedValue2.EMPTY,
        TypedValue2.EMPTY,
        TypedValue2.EMPTY,
        TypedValue2.EMPTY,
        TypedValue2.EMPTY,
        TypedValue2.EMPTY,
    };

    @Override
    public final TypedValue2 loadField(final int i) {
        return MessageTypeV2.fieldLabels[i];
    }

    @Override
    public final FieldType getFieldInfo(final int i) {
        return MessageTypeV2.fieldTypes[i];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        // The cast throws ClassCastException when other is a different record type.
        final MessageTypeV2 _message = (MessageTypeV2)other;
        // The casts fix each field's type: ModeCode for 0, Boolean for 1, 3, 4 and 5, IntCode for
        // 2 and StateCode for 6.
        final ModeCode _field0 = SerializableRecord.mergeLast(
            (ModeCode) _message.getValue2(0),
            (ModeCode) getValue2(0)
        );
        // A null merge result leaves the field as it is; the same check follows every field below.
        if (_field0 != null) setField(0, 1, _field0);
        final Boolean _field1 = SerializableRecord.mergeLast(
            (Boolean) _message.getValue2(1),
            (Boolean) getValue2(1)
        );
        if (_field1 != null) setField(1, 1, _field1);
        final IntCode _field2 = SerializableRecord.mergeLast(
            (IntCode) _message.getValue2(2),
            (IntCode) getValue2(2)
        );
        if (_field2 != null) setField(2, 1, _field2);
        final Boolean _field3 = SerializableRecord.mergeLast(
            (Boolean) _message.getValue2(3),
            (Boolean) getValue2(3)
        );
        if (_field3 != null) setField(3, 1, _field3);
        final Boolean _field4 = SerializableRecord.mergeLast(
            (Boolean) _message.getValue2(4),
            (Boolean) getValue2(4)
        );
        if (_field4 != null) setField(4, 1, _field4);
        final Boolean _field5 = SerializableRecord.mergeLast(
            (Boolean) _message.getValue2(5),
            (Boolean) getValue2(5)
        );
        if (_field5 != null) setField(5, 1, _field5);
        final StateCode _field6 = SerializableRecord.mergeLast(
            (StateCode) _message.getValue2(6),
            (StateCode) getValue2(6)
        );
        if (_field6 != null) setField(6, 1, _field6);
        // This record is changed in place and returned, not a new one.
        return this;
    }
}
