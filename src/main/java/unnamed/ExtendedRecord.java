/*
 * A record of ten fields that all share the default field type and the empty label. mergeWith
 * folds another ExtendedRecord into this one field by field and returns this. Fields 0 to 4, 6 and
 * 9 go through mergeLast, fields 5 and 8 through sumLongs, and the float in field 7 is summed
 * inline. A merge result that is null leaves that field unchanged.
 */
package unnamed;

public final class ExtendedRecord extends SerializableRecord {
    public static final FieldType[] fieldTypes;

    static {
        // The array length of 10 matches the field count passed to super, and getFieldInfo indexes
        // it directly. Any index outside 0 to 9 throws ArrayIndexOutOfBoundsException.
        FieldType[] types = new FieldType[10];
        fieldTypes = types;
        types[0] = FieldType.DEFAULT;
        types[1] = FieldType.DEFAULT;
        types[2] = FieldType.DEFAULT;
        types[3] = FieldType.DEFAULT;
        types[4] = FieldType.DEFAULT;
        types[5] = FieldType.DEFAULT;
        types[6] = FieldType.DEFAULT;
        types[7] = FieldType.DEFAULT;
        types[8] = FieldType.DEFAULT;
        types[9] = FieldType.DEFAULT;
    }
    public static final TypedValue2[] fieldLabels;
	static {
		TypedValue2[] labels = new TypedValue2[10];
		fieldLabels = labels;
		TypedValue2 empty = TypedValue2.EMPTY;
		labels[0] = empty;
		labels[1] = empty;
		labels[2] = empty;
		labels[3] = empty;
		labels[4] = empty;
		labels[5] = empty;
		labels[6] = empty;
		labels[7] = empty;
		labels[8] = empty;
		labels[9] = empty;
	}

    public ExtendedRecord() {
        // The last argument, 10, is the field count that both static tables are sized to.
        super(1415, -1, 10);
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return this.fieldTypes[index];
    }

    @Override
    public final TypedValue2 loadField(int index) {
        return this.fieldLabels[index];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord obj) {
        // Merging with any other record type throws ClassCastException here.
        ExtendedRecord extendedRecord = (ExtendedRecord) obj;
        // In each merge, the other record's value is passed first and this record's value second.
        FileIdentifier mergedFileIdentifer = mergeLast((FileIdentifier) extendedRecord.getValue2(0), (FileIdentifier) getValue2(0));
        if (mergedFileIdentifer != null) {
            setField(0, 1, mergedFileIdentifer);
        }
        OrdinalCode mergedComponentCode = mergeLast((OrdinalCode) extendedRecord.getValue2(1), (OrdinalCode) getValue2(1));
        if (mergedComponentCode != null) {
            setField(1, 1, mergedComponentCode);
        }
        String mergedComponentString = mergeLast((String) extendedRecord.getValue2(2), (String) getValue2(2));
        if (mergedComponentString != null) {
            setField(2, 1, mergedComponentString);
        }
        OrdinalCode mergedDirectoryCode = mergeLast((OrdinalCode) extendedRecord.getValue2(3), (OrdinalCode) getValue2(3));
        if (mergedDirectoryCode != null) {
            setField(3, 1, mergedDirectoryCode);
        }
        String mergedDirectoryString = mergeLast((String) extendedRecord.getValue2(4), (String) getValue2(4));
        if (mergedDirectoryString != null) {
            setField(4, 1, mergedDirectoryString);
        }
        Long mergedLongSum = sumLongs((Long) extendedRecord.getValue2(5), (Long) getValue2(5));
        if (mergedLongSum != null) {
            setField(5, 1, mergedLongSum);
        }
        Boolean mergedBooleanSum = mergeLast((Boolean) extendedRecord.getValue2(6), (Boolean) getValue2(6));
        if (mergedBooleanSum != null) {
            setField(6, 1, mergedBooleanSum);
        }
        // Field 7 is summed inline. If either side is null the other is used, and if both are
        // present they are added. For example, 1.5 and 2.0 give 3.5, and null with 2.0 gives 2.0.
        Float mergedFloatSum = (Float) extendedRecord.getValue2(7);
        Float fConsumed = (Float) getValue2(7);
        if (mergedFloatSum == null) {
            mergedFloatSum = fConsumed;
        } else if (fConsumed != null) {
            mergedFloatSum = Float.valueOf(mergedFloatSum + fConsumed);
        }
        // Only a field with at least one non-null side is written. The 1 passed to setField is the
        // same for every field here.
        if (mergedFloatSum != null) {
            setField(7, 1, mergedFloatSum);
        }
        Long mergedSizeSum = sumLongs((Long) extendedRecord.getValue2(8), (Long) getValue2(8));
        if (mergedSizeSum != null) {
            setField(8, 1, mergedSizeSum);
        }
        RecordState mergedState = mergeLast((RecordState) extendedRecord.getValue2(9), (RecordState) getValue2(9));
        if (mergedState != null) {
            setField(9, 1, mergedState);
        }
        return this;
    }
}
