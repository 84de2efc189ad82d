/*
 * Wraps a fixed int for the Valued interface; four shared instances carry the values 0 to 3, and
 * the constructor can create others with any value.
 */
package unnamed;

public final class Priority4 implements Valued {
    public final int value;

    public Priority4(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static final Priority4 LEVEL_0 = new Priority4(0);

    public static final Priority4 LEVEL_1 = new Priority4(1);

    public static final Priority4 LEVEL_2 = new Priority4(2);

    public static final Priority4 LEVEL_3 = new Priority4(3);
}
