/*
 * Five int-valued constants from LEVEL_0 as 0 to LEVEL_4 as 4, read through getValue; the public
 * constructor also allows other values.
 */
package unnamed;

public final class LevelEnum implements Valued {

    public static final LevelEnum LEVEL_0 = new LevelEnum(0);
    public static final LevelEnum LEVEL_1 = new LevelEnum(1);
    public static final LevelEnum LEVEL_2 = new LevelEnum(2);
    public static final LevelEnum LEVEL_3 = new LevelEnum(3);
    public static final LevelEnum LEVEL_4 = new LevelEnum(4);

    public final int value;

    public LevelEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
