/*
 * Abstract record with three fields whose descriptors and values all start as shared defaults.
 * mergeWith folds another record into this one field by field. It takes the preferLatest result
 * for the first two fields and the subclass's coalesceLong result for the third. A field is left
 * untouched when the chosen value is null.
 */
package unnamed;

public abstract class MessageBase extends SerializableRecord {

    /**
     * Static, so every instance shares these arrays; the static block fills each slot.
     */
    public static final FieldType[] fieldDescriptors = new FieldType[3];
    public static final TypedValue2[] fieldValues = new TypedValue2[3];

    public MessageBase() {
        super(1415, 1, 3);
    }

    static {
        for (int i = 0; i < fieldDescriptors.length; i++) {
            fieldDescriptors[i] = FieldType.DEFAULT;
        }
        for (int i = 0; i < fieldValues.length; i++) {
            fieldValues[i] = TypedValue2.EMPTY;
        }
    }

    @Override
    public final TypedValue2 loadField(int index) {
        return fieldValues[index];
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return fieldDescriptors[index];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        // Throws ClassCastException if other is not a MessageBase.
        MessageBase otherSave = (MessageBase) other;

        // The other record's value is passed first and this record's second.
        RecordHeader preferredValue0 = SerializableRecord.preferLatest((RecordHeader) otherSave.getValue2(0), (RecordHeader) getValue2(0));
        if (preferredValue0 != null) {
            setField(0, 1, preferredValue0);
        }

        RecordBody preferredValue1 = SerializableRecord.preferLatest((RecordBody) otherSave.getValue2(1), (RecordBody) getValue2(1));
        if (preferredValue1 != null) {
            setField(1, 1, preferredValue1);
        }

        Long preferredValue2 = coalesceLong((Long) otherSave.getValue2(2), (Long) getValue2(2));
        if (preferredValue2 != null) {
            setField(2, 1, preferredValue2);
        }
        return this;
    }

    /**
     * Receives the other record's value first and this record's second; returning null keeps the
     * current value.
     */
    public abstract Long coalesceLong(Long recent, Long previous);
}
