/*
 * Immutable int holder exposed through Valued, with shared instances for levels 0 through 4.
 * Because equals is not overridden, two instances built from the same int are still unequal.
 */
package unnamed;

public final class ModeValue2 implements Valued {
    public static final ModeValue2 LEVEL_0 = new ModeValue2(0);

    public static final ModeValue2 LEVEL_1 = new ModeValue2(1);

    public static final ModeValue2 LEVEL_2 = new ModeValue2(2);

    public static final ModeValue2 LEVEL_3 = new ModeValue2(3);

    public static final ModeValue2 LEVEL_4 = new ModeValue2(4);

    public final int value;

    public ModeValue2(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
