/*
 * Wraps one int as a Valued, with shared instances for 0 to 5. Because equals is not overridden,
 * two instances holding the same value are still different objects.
 */
package unnamed;

public final class IntConstant2 implements Valued
{
    public static final IntConstant2 ZERO = new IntConstant2(0);
    public static final IntConstant2 ONE = new IntConstant2(1);
    public static final IntConstant2 TWO = new IntConstant2(2);
    public static final IntConstant2 THREE = new IntConstant2(3);
    public static final IntConstant2 FOUR = new IntConstant2(4);
    public static final IntConstant2 FIVE = new IntConstant2(5);
    public final int value;

    public IntConstant2(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
