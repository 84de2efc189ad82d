/*
 * Immutable holder exposing one int through Valued, with shared ZERO and ONE instances.
 */
package unnamed;

public final class IntValueEnum implements Valued {
    public final int value;

    public IntValueEnum(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }

    public static final IntValueEnum ZERO = new IntValueEnum(0);

    public static final IntValueEnum ONE = new IntValueEnum(1);
}
