/*
 * Wraps a single int level, exposed through IntValued. Shared constants cover levels zero through
 * five; any other level needs a new instance.
 */
package unnamed;

public final class LevelValue2 implements IntValued {
    public static final LevelValue2 levelZero = new LevelValue2(0);
    public static final LevelValue2 levelOne = new LevelValue2(1);
    public static final LevelValue2 levelTwo = new LevelValue2(2);
    public static final LevelValue2 levelThree = new LevelValue2(3);
    public static final LevelValue2 levelFour = new LevelValue2(4);
    public static final LevelValue2 levelFive = new LevelValue2(5);

    public final int level;

    /**
     * equals is not overridden, so two instances with the same level are equal only if they are
     * the same object.
     */
    public LevelValue2(int level) {
        this.level = level;
    }

    @Override
    public final int getValue() {
        return level;
    }
}
