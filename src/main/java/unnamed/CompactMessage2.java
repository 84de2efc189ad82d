/*
 * Declares a two-field serializable record whose field slots both use FieldType.DEFAULT and
 * TypedValue2.EMPTY. The base class reads these static tables by field index through loadField and
 * getFieldInfo. mergeWith folds another record's field values into this one.
 */
package unnamed;

public final class CompactMessage2 extends SerializableRecord {
    public static final FieldType[] valueTypes;
    public static final TypedValue2[] valueCodecs;

    static {
        valueTypes = new FieldType[2];
        valueTypes[0] = FieldType.DEFAULT;
        valueTypes[1] = FieldType.DEFAULT;
        valueCodecs = new TypedValue2[2];
        valueCodecs[0] = TypedValue2.EMPTY;
        valueCodecs[1] = TypedValue2.EMPTY;
    }

    public CompactMessage2() {
        super(1415, -1, 2);
    }

    @Override
    public final TypedValue2 loadField(int index) {
        // The index must be 0 or 1, because both tables hold two entries; any other value throws
        // ArrayIndexOutOfBoundsException.
        return valueCodecs[index];
    }

    @Override
    public final FieldType getFieldInfo(int index) {
        return valueTypes[index];
    }

    /**
     * Changes and returns this record, not a copy. If other is not a CompactMessage2, the cast
     * throws ClassCastException. A field is overwritten only when mergeValues returns non-null.
     */
    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        CompactMessage2 o = (CompactMessage2) other;
        RecordEntry lv = mergeValues((RecordEntry) o.getField(0), (RecordEntry) getField(0));
        if (lv != null) {
            setField(0, 1, lv);
        }
        Boolean ob = mergeValues((Boolean) o.getField(1), (Boolean) getField(1));
        if (ob != null) {
            setField(1, 1, ob);
        }
        return this;
    }

}
