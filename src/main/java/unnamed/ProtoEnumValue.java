package unnamed;

/**
 * Shared constants cover 0..3; other values need new instances. There is no equals override, so
 * compare getValue().
 */
public final class ProtoEnumValue implements Valued {
    public static final ProtoEnumValue ZERO = new ProtoEnumValue(0);
    public static final ProtoEnumValue ONE = new ProtoEnumValue(1);
    public static final ProtoEnumValue TWO = new ProtoEnumValue(2);
    public static final ProtoEnumValue THREE = new ProtoEnumValue(3);
    public final int value;

    public ProtoEnumValue(int value) {
        this.value = value;
    }

    @Override // unnamed.Valued
    public final int getValue() {
        return value;
    }
}
