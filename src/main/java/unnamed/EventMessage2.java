/*
 * Record with a single message-typed field at index 0. Its metadata lives in two one-element
 * static tables that the accessors index directly, so any index other than 0 throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

public final class EventMessage2 extends SerializableRecord {
    public static final FieldType[] FIELD_TYPES = new FieldType[1];
    public static final TypedValue2[] FIELD_LABELS = new TypedValue2[1];

    public EventMessage2() {
        super(1415, -1, 1);
    }

    @Override
    public final TypedValue2 loadField(int i3) {
        return FIELD_LABELS[i3];
    }

    @Override
    public final FieldType getFieldInfo(int i3) {
        return FIELD_TYPES[i3];
    }

    @Override
    public SerializableRecord mergeWith(SerializableRecord other) {
        // Passes the other record's child first and this record's child second. A null result
        // leaves this record's field unchanged, and this same record is returned, not a new copy.
        SerializableRecord mergedField = mergeLast((SerializableRecord) ((EventMessage2) other).getValue2(0), (SerializableRecord) getValue2(0));
        if (mergedField != null) {
            setField(0, 1, mergedField);
        }
        return this;
    }

    static {
        FIELD_TYPES[0] = FieldType.MESSAGE;
        FIELD_LABELS[0] = TypedValue2.EMPTY;
    }
}
