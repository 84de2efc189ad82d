/*
 * Wraps one int as a Valued. ZERO, ONE and TWO are shared instances for those values, and any
 * other value needs the constructor.
 */
package unnamed;

public final class LevelValue implements Valued {

    public static final LevelValue ZERO = new LevelValue(0);
    public static final LevelValue ONE = new LevelValue(1);
    public static final LevelValue TWO = new LevelValue(2);

    public final int value;

    public LevelValue(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

}
