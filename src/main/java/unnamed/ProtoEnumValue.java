/*
 * Int value holder with shared constants for 0 through 5; getValue returns the wrapped number.
 */
package unnamed;

public final class ProtoEnumValue implements Valued, IntValued {
    public static final ProtoEnumValue ZERO = new ProtoEnumValue(0);
    public static final ProtoEnumValue ONE = new ProtoEnumValue(1);
    public static final ProtoEnumValue TWO = new ProtoEnumValue(2);
    public static final ProtoEnumValue THREE = new ProtoEnumValue(3);
    public static final ProtoEnumValue FOUR = new ProtoEnumValue(4);
    public static final ProtoEnumValue FIVE = new ProtoEnumValue(5);
    public final int value;

    /**
     * Without an equals override, two instances holding the same number are unequal unless they
     * are the same object, so compare getValue results.
     */
    public ProtoEnumValue(int value) {
        this.value = value;
    }

    @Override // unnamed.Valued
    public final int getValue() {
        return value;
    }
}
