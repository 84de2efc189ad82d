/*
 * Wraps an int behind the Valued interface, with shared instances for 0, 1 and 2; getValue returns
 * the stored number unchanged.
 */
package unnamed;

public final class IntValueEnum3 implements Valued {

    public final int value;

    public static final IntValueEnum3 ZERO_VALUE = new IntValueEnum3(0);

    public static final IntValueEnum3 ONE_VALUE = new IntValueEnum3(1);

    public static final IntValueEnum3 TWO_VALUE = new IntValueEnum3(2);

    public IntValueEnum3(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }


}
