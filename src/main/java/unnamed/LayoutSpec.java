/*
 * Serializable record with one field, whose type and attribute tables each hold a single default
 * entry. A merge takes the Level4 that mergeLast picks from the other record's field 0 and this
 * record's field 0, and stores it here when it is non-null.
 */
package unnamed;

public final class LayoutSpec extends SerializableRecord {
    public static final FieldType[] tags = new FieldType[1];
    public static final TypedValue2[] attributes = new TypedValue2[1];

    public LayoutSpec() {
        super(1415, -1, 1);
    }

    @Override
    public final TypedValue2 loadField(int i) {
        return attributes[i];
    }

    @Override
    public final FieldType getFieldInfo(int i) {
        return tags[i];
    }

    @Override
    public final SerializableRecord mergeWith(SerializableRecord other) {
        // The other record must itself be a LayoutSpec, or the cast throws ClassCastException.
        Level4 level4 = SerializableRecord.mergeLast((Level4) ((LayoutSpec) other).getValue2(0), (Level4) getValue2(0));
        if (level4 != null) {
            setField(0, 1, level4);
        }
        return this;
    }

    static {
        tags[0] = FieldType.DEFAULT;
        attributes[0] = TypedValue2.EMPTY;
    }
}
