/*
 * Five int-valued constants, levels 0 to 4, exposed through getValue. Unlike ModeEnum, there is no
 * lookup from an int back to a constant.
 */
package unnamed;

public final class TierEnum implements Valued {

    public static final TierEnum LEVEL_0 = new TierEnum(0);

    public static final TierEnum LEVEL_1 = new TierEnum(1);

    public static final TierEnum LEVEL_2 = new TierEnum(2);

    public static final TierEnum LEVEL_3 = new TierEnum(3);

    public static final TierEnum LEVEL_4 = new TierEnum(4);

    public final int value;

    public TierEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
