/*
 * Wraps one int behind the Valued interface and offers shared instances for 0, 1 and 2; any other
 * value needs a new instance.
 */
package unnamed;

public final class IntEnumValue implements Valued {
    public static final IntEnumValue ZERO = new IntEnumValue(0);
    public static final IntEnumValue ONE = new IntEnumValue(1);
    public static final IntEnumValue TWO = new IntEnumValue(2);
    public final int value;

    public IntEnumValue(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
