/*
 * Int-valued level with shared constants LOW, MEDIUM and HIGH holding 0, 1 and 2; the public
 * constructor also accepts any other int.
 */
package unnamed;

public final class Level2 implements IntValued {
    public static final Level2 LOW = new Level2(0);
    public static final Level2 MEDIUM = new Level2(1);
    public static final Level2 HIGH = new Level2(2);
    public final int value;

    public Level2(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
