/*
 * Integer-valued constant with two shared instances, OFF for 0 and ON for 1. getValue returns the
 * wrapped number.
 */
package unnamed;

public final class ValueEnum3 implements Valued {
    public static final ValueEnum3 OFF = new ValueEnum3(0);
    public static final ValueEnum3 ON = new ValueEnum3(1);
    public final int value;

    public ValueEnum3(int n) {
        this.value = n;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
