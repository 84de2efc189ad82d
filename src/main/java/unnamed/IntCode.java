/*
 * Wraps a single int behind Valued; ZERO and ONE are shared constants holding 0 and 1.
 */
package unnamed;

public final class IntCode implements Valued {
    public static final IntCode ZERO = new IntCode(0);
    public static final IntCode ONE = new IntCode(1);
    public final int value;

    public IntCode(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
