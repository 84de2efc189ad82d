/*
 * Describes a record of nine fields: six strings, a nested record, a long and an integer. A type
 * table and a coder table describe the fields. A record of the same class can be merged into this
 * one field by field.
 */
package unnamed;

public final class NineFieldRecord extends SerializableRecord {

    public static final FieldType[] types;
    public static final TypedValue2[] coders;

    public NineFieldRecord() {
        super(1415, 1, 9);
    }

    @Override
    public final TypedValue2 loadField(int index) {
        return coders[index];
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return types[index];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        // Passing a different record class throws ClassCastException. For each field, preferLatest
        // chooses between the other's value and this one's, and a null choice leaves the field
        // unchanged; this record is changed in place and returned.
        NineFieldRecord that = (NineFieldRecord) other;
        String s0 = preferLatest((String) that.getValue2(0), (String) this.getValue2(0));
        if (s0 != null) {
            this.setField(0, 1, s0);
        }
        String s1 = preferLatest((String) that.getValue2(1), (String) this.getValue2(1));
        if (s1 != null) {
            this.setField(1, 1, s1);
        }
        String s2 = preferLatest((String) that.getValue2(2), (String) this.getValue2(2));
        if (s2 != null) {
            this.setField(2, 1, s2);
        }
        String s3 = preferLatest((String) that.getValue2(3), (String) this.getValue2(3));
        if (s3 != null) {
            this.setField(3, 1, s3);
        }
        String s4 = preferLatest((String) that.getValue2(4), (String) this.getValue2(4));
        if (s4 != null) {
            this.setField(4, 1, s4);
        }
        String s5 = preferLatest((String) that.getValue2(5), (String) this.getValue2(5));
        if (s5 != null) {
            this.setField(5, 1, s5);
        }
        // The nested record is combined through mergeMessages, not picked whole.
        SerializableRecord w6 = mergeMessages((SerializableRecord) that.getValue2(6), (SerializableRecord) this.getValue2(6));
        if (w6 != null) {
            this.setField(6, 1, w6);
        }
        Long l7 = preferLatest((Long) that.getValue2(7), (Long) this.getValue2(7));
        if (l7 != null) {
            this.setField(7, 1, l7);
        }
        Integer i8 = preferLatest((Integer) that.getValue2(8), (Integer) this.getValue2(8));
        if (i8 != null) {
            this.setField(8, 1, i8);
        }
        return this;
    }

    public final void setString(int id, String text) {
        // For ids 0 to 5 the state argument is 1 for non-null text and 0 for null; any other id
        // always gets 1, even for null.
        boolean state = text != null;
        switch (id) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                this.setField(id, state ? 1 : 0, text);
                break;
            default:
                this.setField(id, 1, text);
        }
    }

    static {
        // Both tables are filled at class load. All fields share the EMPTY coder, and every field
        // except field 6 has type VALUE.
        types = new FieldType[9];
        coders = new TypedValue2[9];
        FieldType type = FieldType.VALUE;
        types[0] = type;
        types[1] = type;
        types[2] = type;
        types[3] = type;
        types[4] = type;
        types[5] = type;
        types[6] = FieldType.FLAG;
        types[7] = type;
        types[8] = type;
        TypedValue2 coder = TypedValue2.EMPTY;
        coders[0] = coder;
        coders[1] = coder;
        coders[2] = coder;
        coders[3] = coder;
        coders[4] = coder;
        coders[5] = coder;
        coders[6] = coder;
        coders[7] = coder;
        coders[8] = coder;
    }
}
