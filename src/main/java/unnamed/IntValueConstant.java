/*
 * Holds one int fixed at construction and returns it from getValue. The shared instances cover 0
 * through 5, and any other value needs a new instance.
 */
package unnamed;

/**
 * An immutable {@code int} value.
 */
public final class IntValueConstant implements Valued {

    public static final IntValueConstant ZERO = new IntValueConstant(0);

    public static final IntValueConstant ONE = new IntValueConstant(1);
    public static final IntValueConstant TWO = new IntValueConstant(2);
    public static final IntValueConstant THREE = new IntValueConstant(3);
    public static final IntValueConstant FOUR = new IntValueConstant(4);
    public static final IntValueConstant FIVE = new IntValueConstant(5);

    public final int value;

    public IntValueConstant(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
