/*
 * Defines a two-field record on SerializableRecord. Static tables give each field's FieldType and
 * TypedValue2, looked up by index, and mergeWith folds another record of this class into this one
 * field by field. The constructor passes 1415, -1 and 2 to the base class, and 2 equals the table
 * length.
 */
package unnamed;

public final class ProtoDescriptorMessage extends SerializableRecord {
    public static final FieldType[] fieldDescriptors;
    public static final TypedValue2[] fieldTypes;
    static {
        fieldDescriptors = new FieldType[2];
        fieldDescriptors[0] = FieldType.ZERO;
        fieldDescriptors[1] = FieldType.ZERO;

        fieldTypes = new TypedValue2[2];
        fieldTypes[0] = TypedValue2.EMPTY;
        fieldTypes[1] = TypedValue2.EMPTY;
    }

    public ProtoDescriptorMessage() {
        super(1415, -1, 2);
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord message) {
        // Throws ClassCastException if given a record of another class.
        ProtoDescriptorMessage otherMessage = (ProtoDescriptorMessage) message;
        // For each field, mergeLast picks between the other record's value and this one's. A null
        // result leaves this record's field unchanged; field 0 holds an OrdinalCode and field 1 a
        // String.
        OrdinalCode tempcode = SerializableRecord.mergeLast((OrdinalCode) otherMessage.getValue2(0), (OrdinalCode) getValue2(0));
        if (tempcode != null) {
            setField(0, 1, tempcode);
        }
        String tempstring = SerializableRecord.mergeLast((String) otherMessage.getValue2(1), (String) getValue2(1));
        if (tempstring != null) {
            setField(1, 1, tempstring);
        }
        return this;
    }

    @Override
    public final TypedValue2 loadField(int index) {
        return fieldTypes[index];
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return fieldDescriptors[index];
    }
}
