package unnamed;

/**
 * Shared instances cover the values 0 to 4. Since equals is not overridden, two instances with the
 * same value are not equal.
 */
public final class ChoiceValue implements Valued {
    public final int value;
    public static final ChoiceValue FOUR;
    public static final ChoiceValue ONE;
    public static final ChoiceValue THREE;
    public static final ChoiceValue TWO;
    public static final ChoiceValue ZERO;

    static {
        ZERO = new ChoiceValue(0);
        ONE = new ChoiceValue(1);
        TWO = new ChoiceValue(2);
        THREE = new ChoiceValue(3);
        FOUR = new ChoiceValue(4);
    }

    public ChoiceValue(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
