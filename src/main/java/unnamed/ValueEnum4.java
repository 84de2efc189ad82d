/*
 * Fixed int-valued constants 0 to 3, exposed through Valued. The constructor is public, so other
 * values can also be created and compared only by reference.
 */
package unnamed;

public final class ValueEnum4 implements Valued {
    public static final ValueEnum4 ZERO = new ValueEnum4(0);
    public static final ValueEnum4 ONE = new ValueEnum4(1);
    public static final ValueEnum4 TWO = new ValueEnum4(2);
    public static final ValueEnum4 THREE = new ValueEnum4(3);
    public final int value;

    public ValueEnum4(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
