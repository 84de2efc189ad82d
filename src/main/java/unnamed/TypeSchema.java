/*
 * Describes a serializable record with four fields, each of DEFAULT type with an EMPTY initial
 * value, and merges another record of the same class into this one field by field.
 */
package unnamed;

public final class TypeSchema extends SerializableRecord {
    /**
     * Both tables are indexed by field number 0 to 3, so loadField and getFieldInfo throw for any
     * other index.
     */
    public static final TypedValue2[] kinds = new TypedValue2[4];
    public static final FieldType types[] = new FieldType[4];

    static {
        types[0] = FieldType.DEFAULT;
        types[1] = FieldType.DEFAULT;
        types[2] = FieldType.DEFAULT;
        types[3] = FieldType.DEFAULT;

        kinds[0] = TypedValue2.EMPTY;
        kinds[1] = TypedValue2.EMPTY;
        kinds[2] = TypedValue2.EMPTY;
        kinds[3] = TypedValue2.EMPTY;
    }

    public TypeSchema() {
        super(1415, -1, 4);
    }

    @Override
    public final TypedValue2 loadField(int index) {
        return kinds[index];
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return types[index];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord msg) {
        // The argument must be a TypeSchema; any other record fails this cast.
        final TypeSchema other = (TypeSchema) msg;

        Object val =
                ProtoMessage.mergeLast((ReadingValue) other.getValue2(0),
                        (ReadingValue) this.getValue2(0));

        // A null result from mergeLast leaves this record's field unchanged; otherwise the result
        // is stored. Fields 1 to 3 repeat the same step with their own types.
        if (val != null) {
            this.setField(0, 1, (ReadingValue) val);
        }

        val = ProtoMessage.mergeLast((SettingValue) other.getValue2(1),
                (SettingValue) this.getValue2(1));

        if (val != null) {
            this.setField(1, 1, (SettingValue) val);
        }

        val = ProtoMessage.mergeLast((Boolean) other.getValue2(2),
                (Boolean) this.getValue2(2));

        if (val != null) {
            this.setField(2, 1, (Boolean) val);
        }

        val = ProtoMessage.mergeLast((Boolean) other.getValue2(3),
                (Boolean) this.getValue2(3));

        if (val != null) {
            this.setField(3, 1, (Boolean) val);
        }

        return this;
    }
}
