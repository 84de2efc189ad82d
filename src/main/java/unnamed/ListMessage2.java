/*
 * Record with four repeated fields held in slots 0 to 3; the type tables mark every slot REPEATED
 * with EMPTY as its default. mergeWith folds another ListMessage2 into this one slot by slot: it
 * passes the other record's list and this record's list to ProtoMessage.concatLists and stores any
 * non-null result back. The typed getters read the same slots and return read-only views.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListMessage2 extends SerializableRecord {
    /**
     * Slot indices shared by mergeWith, the getters and both type tables; they must stay within
     * 0..3 to match the array sizes.
     */
    private static final int RULES_INDEX = 0;
    private static final int REPEATED_ITEMS_INDEX = 1;
    private static final int DEVICES_INDEX = 2;
    private static final int LINKS_INDEX = 3;
    public static final FieldType[] defaultTypes;
    public static final TypedValue2[] defaultValues;

    static {
        // Both tables are indexed by slot, so their length must equal the number of slots used
        // above.
        defaultTypes = new FieldType[4];
        defaultTypes[0] = FieldType.REPEATED;
        defaultTypes[1] = FieldType.REPEATED;
        defaultTypes[2] = FieldType.REPEATED;
        defaultTypes[3] = FieldType.REPEATED;
        defaultValues = new TypedValue2[4];
        defaultValues[0] = TypedValue2.EMPTY;
        defaultValues[1] = TypedValue2.EMPTY;
        defaultValues[2] = TypedValue2.EMPTY;
        defaultValues[3] = TypedValue2.EMPTY;
    }

    public ListMessage2() {
        super(1415, 1, 4);
    }

    @Override // ProtoMessage
    public final SerializableRecord mergeWith(SerializableRecord other) {
        // Any other record type makes this cast throw ClassCastException.
        ListMessage2 source = (ListMessage2) other;
        List list;
        list = (List) source.getValue2(RULES_INDEX);
        list = ProtoMessage.concatLists(list, (List) this.getValue2(RULES_INDEX));
        // When concatLists yields null, the slot keeps its current value.
        if (list != null) {
            this.setField(RULES_INDEX, 1, list);
        }
        list = (List) source.getValue2(REPEATED_ITEMS_INDEX);
        list = ProtoMessage.concatLists(list, (List) this.getValue2(REPEATED_ITEMS_INDEX));
        if (list != null) {
            this.setField(REPEATED_ITEMS_INDEX, 1, list);
        }
        list = (List) source.getValue2(DEVICES_INDEX);
        list = ProtoMessage.concatLists(list, (List) this.getValue2(DEVICES_INDEX));
        if (list != null) {
            this.setField(DEVICES_INDEX, 1, list);
        }
        list = (List) source.getValue2(LINKS_INDEX);
        list = ProtoMessage.concatLists(list, (List) this.getValue2(LINKS_INDEX));
        if (list != null) {
            this.setField(LINKS_INDEX, 1, list);
        }
        return this;
    }

    @Override // ProtoMessage
    public final FieldType getFieldInfo(int fieldNumber) {
        // The argument is used directly as a 0-based slot index; values outside 0..3 throw
        // ArrayIndexOutOfBoundsException.
        return defaultTypes[fieldNumber];
    }

    @Override // ProtoMessage
    public final TypedValue2 loadField(int fieldNumber) {
        return defaultValues[fieldNumber];
    }

    public final List<MessageTypeV1> getRuleList() {
        List list = (List) this.getValue2(RULES_INDEX);
        // An unset slot gives null rather than an empty list, so callers must check for null.
        if (list == null) {
            return null;
        }
        // A read-only view over the stored list, not a copy, so changes have to go through
        // setField.
        return Collections.unmodifiableList(list);
    }

    public final List<RecordSchema2> getRepeatedItems() {
        List list = (List) this.getValue2(REPEATED_ITEMS_INDEX);
        if (list == null) {
            return null;
        }
        return Collections.unmodifiableList(list);
    }

    public final List<DeviceInfo> getDeviceList() {
        List list = (List) this.getValue2(DEVICES_INDEX);
        if (list == null) {
            return null;
        }
        return Collections.unmodifiableList(list);
    }

    public final List<RecordSchema> getLinkList() {
        List list = (List) this.getValue2(LINKS_INDEX);
        if (list == null) {
            return null;
        }
        return Collections.unmodifiableList(list);
    }
}
