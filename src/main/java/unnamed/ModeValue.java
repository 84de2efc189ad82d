/*
 * Wraps one of the ints 0, 1 or 2 behind Valued, with a shared constant for each; the constructor
 * still accepts any int.
 */
package unnamed;

public final class ModeValue implements Valued {
    public final int value;

    public static final ModeValue MODE_0 = new ModeValue(0);
    public static final ModeValue MODE_1 = new ModeValue(1);
    public static final ModeValue MODE_2 = new ModeValue(2);

    public ModeValue(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
