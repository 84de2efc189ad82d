/*
 * Describes a three-field record through two static tables indexed by field number. Field 0 is an
 * OBJECT and fields 1 and 2 are SCALAR, all with the EMPTY wire value. mergeWith folds another
 * record of this type into this one field by field and returns this same instance.
 */
package unnamed;

public final class RecordSchema extends SerializableRecord {

    public static final FieldType[] dataTypes = new FieldType[3];
    public static final TypedValue2[] wireTypes = new TypedValue2[3];

    static {
        dataTypes[0] = FieldType.OBJECT;
        FieldType fieldType = FieldType.SCALAR;
        dataTypes[1] = fieldType;
        dataTypes[2] = fieldType;
        TypedValue2[] typedValue2Arr = wireTypes;
        TypedValue2 typedValue2 = TypedValue2.EMPTY;
        typedValue2Arr[0] = typedValue2;
        typedValue2Arr[1] = typedValue2;
        typedValue2Arr[2] = typedValue2;
    }

    public RecordSchema() {
        super(1415, -1, 3);
    }

    @Override
    public final FieldType getFieldInfo(int i) {
        return dataTypes[i];
    }

    @Override
    public final TypedValue2 loadField(int i) {
        return wireTypes[i];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord serializableRecordV2) {
        // Any other record subtype fails this cast with a ClassCastException.
        SerializableRecord sRecordV2 = (RecordSchema) serializableRecordV2;
	    Level4 merged = 
            mergeLast((Level4) (sRecordV2).getValue2(0), (Level4) getValue2(0));
	    
        // A field is written only when its combined value is non-null, so a null result keeps the
        // current value. Fields 1 and 2 follow the same rule, with field 1 combined through
        // sumLongs.
        if (merged != null) {
            setField(0, 1, merged);
        }
        
	    Long nextLong = 
            sumLongs((Long) (sRecordV2).getValue2(1), (Long) getValue2(1));
	    
        if (nextLong != null) {
            setField(1, 1, nextLong);
        }

        String nextString =
            mergeLast((String) sRecordV2.getValue2(2), (String) getValue2(2));
	    
        if (nextString != null) {
            setField(2, 1, nextString);
        }
        return this;
    }

}
