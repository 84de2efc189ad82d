/*
 * Defines three shared levels, LOW, MEDIUM and HIGH, with values 0, 1 and 2 read through getValue.
 * The public constructor also allows instances with other values.
 */
package unnamed;

public final class ValueEnum5 implements Valued {
    public static final ValueEnum5 LOW = new ValueEnum5(0);
    public static final ValueEnum5 MEDIUM = new ValueEnum5(1);
    public static final ValueEnum5 HIGH = new ValueEnum5(2);

    public final int value;
    public ValueEnum5(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
