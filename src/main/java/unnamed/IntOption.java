/*
 * Wraps a fixed int behind Valued; shared instances cover 0 to 3, other values need new instances,
 * and equals is not overridden, so instances compare by identity.
 */
package unnamed;

public final class IntOption implements Valued {
    public static final IntOption ZERO = new IntOption(0);
    public static final IntOption ONE = new IntOption(1);
    public static final IntOption TWO = new IntOption(2);
    public static final IntOption THREE = new IntOption(3);

    public final int value;

    public IntOption(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
