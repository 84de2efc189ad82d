/*
 * Seven shared instances with values 0 to 6, looked up by fromValue.
 */
package unnamed;

public final class StepType implements IntValued {
    public final int value;

    public StepType(int value) {
        this.value = value;
    }

    /**
     * Returns the shared constant for 0 to 6, so equal values from here are the same object; any
     * other index throws IllegalArgumentException. The public constructor can still make separate
     * instances with these values, and those are not identical to the constants.
     */
    public static final StepType fromValue(int index) {
        switch (index) {
            case 0:
                return TYPE_ZERO;
            case 1:
                return TYPE_ONE;
            case 2:
                return TYPE_TWO;
            case 3:
                return TYPE_THREE;
            case 4:
                return TYPE_FOUR;
            case 5:
                return TYPE_FIVE;
            case 6:
                return TYPE_SIX;
            default:
                throw new IllegalArgumentException();

        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }

    public static final StepType TYPE_ZERO = new StepType(0);
    public static final StepType TYPE_ONE = new StepType(1);
    public static final StepType TYPE_TWO = new StepType(2);
    public static final StepType TYPE_THREE = new StepType(3);
    public static final StepType TYPE_FOUR = new StepType(4);
    public static final StepType TYPE_FIVE = new StepType(5);
    public static final StepType TYPE_SIX = new StepType(6);

}
