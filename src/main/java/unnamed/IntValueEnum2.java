/*
 * Fixed set of Valued instances holding the ints 0 through 6, each returning its number from
 * getValue.
 */
package unnamed;

public final class IntValueEnum2 implements Valued {
    public static final IntValueEnum2 VALUE_0;
    public static final IntValueEnum2 VALUE_1;
    public static final IntValueEnum2 VALUE_2;
    public static final IntValueEnum2 VALUE_3;
    public static final IntValueEnum2 VALUE_4;
    public static final IntValueEnum2 VALUE_5;
    public static final IntValueEnum2 VALUE_6;
    public final int value;

    @Override
    public final int getValue() {
        return this.value;
    }

    static {
        VALUE_0 = new IntValueEnum2(0);
        VALUE_1 = new IntValueEnum2(1);
        VALUE_2 = new IntValueEnum2(2);
        VALUE_3 = new IntValueEnum2(3);
        VALUE_4 = new IntValueEnum2(4);
        VALUE_5 = new IntValueEnum2(5);
        VALUE_6 = new IntValueEnum2(6);
    }

    /**
     * The constructor is public, so instances beyond the seven constants can be made. Two
     * instances with the same value stay distinct objects, since equals is not overridden.
     */
    public IntValueEnum2(int value) {
        this.value = value;
    }
}
