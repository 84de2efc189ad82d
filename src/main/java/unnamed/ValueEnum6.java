/*
 * Valued wrapper around an int, with constants OFF (0) and ON (1). getValue returns the stored
 * int.
 */
package unnamed;

public final class ValueEnum6 implements Valued {
    public final int value;

    @Override
    public final int getValue() {
        return this.value;
    }

    public ValueEnum6(int value) {
        this.value = value;
    }

    public static final ValueEnum6 OFF = new ValueEnum6(0);
    public static final ValueEnum6 ON = new ValueEnum6(1);
}
