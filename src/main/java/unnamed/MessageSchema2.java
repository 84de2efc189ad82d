/*
 * Record with three fields described by static type and cardinality tables, all set to the same
 * defaults; mergeWith folds another record of the same class into this one.
 */
package unnamed;

import java.util.List;

public final class MessageSchema2 extends SerializableRecord {
    public static final FieldType[] fieldTypes = new FieldType[3];
    public static final TypedValue2[] fieldCardinalities = new TypedValue2[3];

    static {
        FieldType type = FieldType.DEFAULT;
        fieldTypes[0] = type;
        fieldTypes[1] = type;
        fieldTypes[2] = type;
        TypedValue2 cardinality = TypedValue2.EMPTY;
        fieldCardinalities[0] = cardinality;
        fieldCardinalities[1] = cardinality;
        fieldCardinalities[2] = cardinality;
    }

    public MessageSchema2() {
        super(1415, -1, 3);
    }

    @Override
    public final TypedValue2 loadField(int index) {
        return fieldCardinalities[index];
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return fieldTypes[index];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        // The cast throws ClassCastException if other is a different record type.
        MessageSchema2 src = (MessageSchema2) other;
        NestedMessage mergedRequest = SerializableRecord.mergeLast((NestedMessage) src.getValue2(0), (NestedMessage) getValue2(0));
        // A null merge result leaves the field untouched; fields 0 and 1 merge through mergeLast
        // with the other record's value first, and field 2 merges through concatLists.
        if (mergedRequest != null) {
            setField(0, 1, mergedRequest);
        }
        NestedMessage mergedUpdate = SerializableRecord.mergeLast((NestedMessage) src.getValue2(1), (NestedMessage) getValue2(1));
        if (mergedUpdate != null) {
            setField(1, 1, mergedUpdate);
        }
        List mergedRequests = SerializableRecord.concatLists((List) src.getValue2(2), (List) getValue2(2));
        if (mergedRequests != null) {
            setField(2, 1, mergedRequests);
        }
        // The merge changes this record in place and returns it.
        return this;
    }
}
