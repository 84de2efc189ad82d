/*
 * A message type 1415 with one OBJECT field whose accessor is TypedValue2.EMPTY. mergeWith
 * combines the other message's nested message in field 0 with this one's through
 * ProtoMessage.mergeLast and stores the result here, returning this.
 */
package unnamed;

public final class ObjectFieldTable1415 extends ProtoMessage3 {
    public static final FieldType fieldTypes[];
    public static final TypedValue2 fieldAccessors[];

    static {
        fieldTypes = new FieldType[]{FieldType.OBJECT};
        fieldAccessors = new TypedValue2[]{TypedValue2.EMPTY};
    }

    public ObjectFieldTable1415() {
        super(1415, -1, 1);
    }

    @Override
    public final TypedValue2 loadField(int index) {
        return fieldAccessors[index];
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return fieldTypes[index];
    }

    @Override
    public final ProtoMessage3 mergeWith(ProtoMessage3 other) {
        ObjectFieldTable1415 copy = (ObjectFieldTable1415) other;
        // The other message's value is passed first. A null result leaves this message's field 0
        // unchanged.
        NestedMessage mergeResult = ProtoMessage.mergeLast((NestedMessage) copy.getValue2(0), (NestedMessage) this.getValue2(0));
        if (mergeResult != null) {
            this.setField(0, 1, mergeResult);
        }
        return this;
    }
}
