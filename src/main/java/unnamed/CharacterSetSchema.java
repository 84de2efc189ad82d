/*
 * Record of five string fields, each defaulting to TypedValue2.EMPTY, that can absorb another
 * record of the same type field by field. The base constructor receives the record's numbers and
 * its field count, and the two static tables answer per-index type and default lookups. mergeWith
 * combines values through SerializableRecord.preferLatest.
 */
package unnamed;

public final class CharacterSetSchema extends SerializableRecord {

    /**
     * Indexed by field number 0 to 4; loadField and getFieldInfo throw
     * ArrayIndexOutOfBoundsException for any other index.
     */
    public static final FieldType[] FIELD_TYPES;
    public static final TypedValue2[] FIELD_VALUES;

    static {
        final FieldType[] array = new FieldType[5];
        array[0] = FieldType.STRING;
        array[1] = FieldType.STRING;
        array[2] = FieldType.STRING;
        array[3] = FieldType.STRING;
        array[4] = FieldType.STRING;
        FIELD_TYPES = array;
        final TypedValue2[] array2 = new TypedValue2[5];
        array2[0] = TypedValue2.EMPTY;
        array2[1] = TypedValue2.EMPTY;
        array2[2] = TypedValue2.EMPTY;
        array2[3] = TypedValue2.EMPTY;
        array2[4] = TypedValue2.EMPTY;
        FIELD_VALUES = array2;
    }

    public CharacterSetSchema() {
        super(1415, 1, 5);
    }

    @Override
    public final TypedValue2 loadField(final int n) {
        return CharacterSetSchema.FIELD_VALUES[n];
    }

    @Override
    public final FieldType getFieldInfo(final int n) {
        return CharacterSetSchema.FIELD_TYPES[n];
    }

    @Override
    public final SerializableRecord mergeWith(final SerializableRecord serializableRecord) {
        // The argument must be a CharacterSetSchema, or the cast throws ClassCastException. For
        // each field, the other record's value and this one's go to preferLatest, and only a
        // non-null result is stored, so a null leaves the field as it was. The receiver itself is
        // changed and returned.
        final CharacterSetSchema characterSetSchema = (CharacterSetSchema)serializableRecord;
        final String s = SerializableRecord.preferLatest((String) characterSetSchema.getValue2(0), (String) super.getValue2(0));
        if (s != null) {
            super.setField(0, 1, s);
        }
        final String s2 = SerializableRecord.preferLatest((String) characterSetSchema.getValue2(1), (String) super.getValue2(1));
        if (s2 != null) {
            super.setField(1, 1, s2);
        }
        final String s3 = SerializableRecord.preferLatest((String) characterSetSchema.getValue2(2), (String) super.getValue2(2));
        if (s3 != null) {
            super.setField(2, 1, s3);
        }
        final String s4 = SerializableRecord.preferLatest((String) characterSetSchema.getValue2(3), (String) super.getValue2(3));
        if (s4 != null) {
            super.setField(3, 1, s4);
        }
        final String s5 = SerializableRecord.preferLatest((String) characterSetSchema.getValue2(4), (String) super.getValue2(4));
        if (s5 != null) {
            super.setField(4, 1, s5);
        }
        return this;
    }
}
