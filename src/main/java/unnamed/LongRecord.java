/*
 * A serializable record of six Long fields, indexed 0 to 5, with class-wide descriptor and codec
 * tables in which every slot is FieldType.DEFAULT and TypedValue2.EMPTY. mergeWith combines
 * another LongRecord into this one in place, field by field, through SerializableRecord.sumLongs.
 */
package unnamed;

public final class LongRecord extends SerializableRecord {
    public static final FieldType[] longDescriptors;
    public static final TypedValue2[] longCodecs = new TypedValue2[6];

    static {
        FieldType[] fieldTypeArr = new FieldType[6];
        longDescriptors = fieldTypeArr;
        FieldType fieldType = FieldType.DEFAULT;
        fieldTypeArr[0] = fieldType;
        fieldTypeArr[1] = fieldType;
        fieldTypeArr[2] = fieldType;
        fieldTypeArr[3] = fieldType;
        fieldTypeArr[4] = fieldType;
        fieldTypeArr[5] = fieldType;
        // An index outside 0 to 5 makes getFieldInfo and loadField throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 6; i++) {
            longCodecs[i] = TypedValue2.EMPTY;
        }
    }

    public LongRecord() {
        super(1415, 1, 6);
    }

    @Override
    public final FieldType getFieldInfo(int i) {
        return longDescriptors[i];
    }

    @Override
    public final TypedValue2 loadField(int i) {
        return longCodecs[i];
    }

    /**
     * The argument must be a LongRecord, or the cast throws. Each field gets sumLongs of the other
     * record's value and this one's, written only when that result is non-null, so a null result
     * keeps the current value. The method returns the same receiver.
     */
    @Override
    public final SerializableRecord mergeWith(SerializableRecord serializableRecord) {
        LongRecord longRecord = (LongRecord) serializableRecord;
        Long sumLongs = SerializableRecord.sumLongs((Long) longRecord.getValue2(0), (Long) getValue2(0));
        if (sumLongs != null) {
            setField(0, 1, sumLongs);
        }
        Long sumLongs2 = SerializableRecord.sumLongs((Long) longRecord.getValue2(1), (Long) getValue2(1));
        if (sumLongs2 != null) {
            setField(1, 1, sumLongs2);
        }
        Long sumLongs3 = SerializableRecord.sumLongs((Long) longRecord.getValue2(2), (Long) getValue2(2));
        if (sumLongs3 != null) {
            setField(2, 1, sumLongs3);
        }
        Long sumLongs4 = SerializableRecord.sumLongs((Long) longRecord.getValue2(3), (Long) getValue2(3));
        if (sumLongs4 != null) {
            setField(3, 1, sumLongs4);
        }
        Long sumLongs5 = SerializableRecord.sumLongs((Long) longRecord.getValue2(4), (Long) getValue2(4));
        if (sumLongs5 != null) {
            setField(4, 1, sumLongs5);
        }
        Long sumLongs6 = SerializableRecord.sumLongs((Long) longRecord.getValue2(5), (Long) getValue2(5));
        if (sumLongs6 != null) {
            setField(5, 1, sumLongs6);
        }
        return this;
    }
}
