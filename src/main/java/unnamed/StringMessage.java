/*
 * Builds on SerializableRecord, which looks up each field's type and default by index through
 * getFieldInfo and loadField. mergeWith combines another StringMessage into this one, and
 * setStringField writes one field.
 */
package unnamed;

/**
 * Record of five text fields, indices 0 to 4, each defaulting to TypedValue2.EMPTY.
 */
public final class StringMessage extends SerializableRecord {
    public static final FieldType[] fieldInfos;
    public static final TypedValue2[] defaultFields;
    
    public StringMessage() {
        // The third argument, 5, matches the length of both static tables.
        super(1415, 1, 5);
    }
    
    @Override
    public final TypedValue2 loadField(final int n) {
        return StringMessage.defaultFields[n];
    }
    
    @Override
    public final FieldType getFieldInfo(final int n) {
        return StringMessage.fieldInfos[n];
    }
    
    @Override
    public final SerializableRecord mergeWith(final SerializableRecord serializableRecord) {
        final StringMessage stringMessage = (StringMessage)serializableRecord;
        // For each of the five fields, preferLatest gets the other record's value first and this
        // one's second. A null result leaves the field as it was, so merging never writes null.
        final String s = SerializableRecord.preferLatest((String)stringMessage.getFieldValue(0), (String)this.getFieldValue(0));
        if (s != null) {
            this.setField(0, 1, s);
        }
        final String s2 = SerializableRecord.preferLatest((String)stringMessage.getFieldValue(1), (String)this.getFieldValue(1));
        if (s2 != null) {
            this.setField(1, 1, s2);
        }
        final String s3 = SerializableRecord.preferLatest((String)stringMessage.getFieldValue(2), (String)this.getFieldValue(2));
        if (s3 != null) {
            this.setField(2, 1, s3);
        }
        final String s4 = SerializableRecord.preferLatest((String)stringMessage.getFieldValue(3), (String)this.getFieldValue(3));
        if (s4 != null) {
            this.setField(3, 1, s4);
        }
        final String s5 = SerializableRecord.preferLatest((String)stringMessage.getFieldValue(4), (String)this.getFieldValue(4));
        if (s5 != null) {
            this.setField(4, 1, s5);
        }
        return this;
    }
    
    /**
     * Every valid index, 0 to 4, gets marker 0 for a null value and 1 otherwise: setStringField(2,
     * null) calls setField(2, 0, null), and setStringField(2, "a") calls setField(2, 1, "a"). Only
     * an index outside that range takes the default branch with 1.
     */
    public final void setStringField(final int index, final String value) {
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4: {
                this.setField(index, (value == null) ? 0 : 1, value);
                break;
            }
            default: {
                this.setField(index, 1, value);
                break;
            }
        }
    }
    
    static {
        fieldInfos = new FieldType[] { FieldType.TEXT, FieldType.TEXT, FieldType.TEXT, FieldType.TEXT, FieldType.TEXT };
        defaultFields = new TypedValue2[] { TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY, TypedValue2.EMPTY };
    }
}
