/*
 * A record with one field whose merge keeps one IntEnum2 value, chosen by
 * SerializableRecord.mergeLast from the other message and this one.
 */
package unnamed;

public final class MergeableMessage extends SerializableRecord {
    public static final FieldType[] fieldDescriptors = {FieldType.MESSAGE};
    public static final TypedValue2[] messageDescriptors = {TypedValue2.EMPTY};


    @Override
    public final TypedValue2 loadField(int i) {
        // Both descriptor arrays hold one entry, so any index other than 0 throws
        // ArrayIndexOutOfBoundsException.
        return messageDescriptors[i];
    }

    @Override
    public final FieldType getFieldInfo(int i) {
        return fieldDescriptors[i];
    }

    public MergeableMessage() {
        super(1415, -1, 1);
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        MergeableMessage otherMessage = (MergeableMessage) other;
        IntEnum2 toSave = SerializableRecord.mergeLast(
                (IntEnum2) otherMessage.getValue2(0),
                (IntEnum2) getValue2(0)
        );
        // A null result from mergeLast leaves field 0 as it was; the merge always returns this.
        if (toSave != null) {
            int saveId = 1;
            setField(0, saveId, toSave);
        }
        return this;
    }
}
