/*
 * Describes a record of two Boolean fields, both typed FLAG with the EMPTY coder. Another such
 * record can be merged into this one field by field.
 */
package unnamed;

public final class TwoFieldRecord extends SerializableRecord {

    public static final FieldType[] types;
    public static final TypedValue2[] coders;

    public TwoFieldRecord() {
        super(1415, -1, 2);
    }

    @Override
    public final TypedValue2 loadField(int id) {
        return coders[id];
    }

    @Override
    public final FieldType getFieldInfo(int id) {
        return types[id];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord arrayList2) {
        TwoFieldRecord that = (TwoFieldRecord) arrayList2;
        // For each field, preferLatest chooses between the other's value and this one's; a null
        // choice leaves the field as it is, and this record is changed and returned.
        Boolean s0 = preferLatest((Boolean) that.getValue2(0), (Boolean) this.getValue2(0));
        if (s0 != null) {
            this.setField(0, 1, s0);
        }
        Boolean s1 = preferLatest((Boolean) that.getValue2(1), (Boolean) this.getValue2(1));
        if (s1 != null) {
            this.setField(1, 1, s1);
        }
        return this;
    }

    static {
        types = new FieldType[2];
        coders = new TypedValue2[2];
        FieldType type = FieldType.FLAG;
        types[0] = type;
        types[1] = type;
        TypedValue2 coder = TypedValue2.EMPTY;
        coders[0] = coder;
        coders[1] = coder;
    }
}
