/*
 * Wraps one int, returned by getValue for IntValued, with shared instances for 0 through 3; other
 * values need the public constructor.
 */
package unnamed;

public final class Level3 implements IntValued {
    public static final Level3 ZERO  = new Level3(0);
    public static final Level3 ONE   = new Level3(1);
    public static final Level3 TWO   = new Level3(2);
    public static final Level3 THREE = new Level3(3);

    public final int value;

    public Level3(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
