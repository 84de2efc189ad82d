/*
 * Defines eight shared constants with values 0 through 7 and exposes each value through getValue.
 * The constructor is public and equals is not overridden, so two instances with the same value are
 * equal only when they are the same object.
 */
package unnamed;

public final class ValueEnum2 implements IntValued {
    public static final ValueEnum2 LEVEL_0 = new ValueEnum2(0);
    public static final ValueEnum2 LEVEL_1 = new ValueEnum2(1);
    public static final ValueEnum2 LEVEL_2 = new ValueEnum2(2);
    public static final ValueEnum2 LEVEL_3 = new ValueEnum2(3);
    public static final ValueEnum2 LEVEL_4 = new ValueEnum2(4);
    public static final ValueEnum2 LEVEL_5 = new ValueEnum2(5);
    public static final ValueEnum2 LEVEL_6 = new ValueEnum2(6);
    public static final ValueEnum2 LEVEL_7 = new ValueEnum2(7);

    public final int value;

    public ValueEnum2(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
