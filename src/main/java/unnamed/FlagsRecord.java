package unnamed;

/**
 * A report's record of ten flags (ReportWrapper copies it as field 10 of the report): fields 0 to
 * 9, each a Boolean, all with the default field type and the empty kind.
 */
public final class FlagsRecord extends SerializableRecord {
    public static final FieldType[] elementTypes;
    public static final TypedValue2[] elementKinds;

    static {
        elementTypes = new FieldType[10];
        elementKinds = new TypedValue2[10];
        for (int i = 0; i < 10; i++) {
            elementTypes[i] = FieldType.DEFAULT;
            elementKinds[i] = TypedValue2.EMPTY;
        }
    }

    public FlagsRecord() {
        super(1415, 1, 10);
    }

    @Override
    public final TypedValue2 loadField(int n) {
        return FlagsRecord.elementKinds[n];
    }

    @Override
    public final FieldType getFieldInfo(int n) {
        return FlagsRecord.elementTypes[n];
    }

    /** Each flag set in the other record replaces this one's; returns this record, changed in place. */
    @Override
    public final SerializableRecord mergeWith(SerializableRecord u) {
        FlagsRecord o = (FlagsRecord) u;
        for (int i = 0; i < 10; i++) {
            Boolean merged = mergeLast((Boolean) o.getValue2(i), (Boolean) this.getValue2(i));
            if (merged != null) {
                this.setField(i, 1, merged);
            }
        }
        return this;
    }
}
