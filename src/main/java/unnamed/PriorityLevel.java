/*
 * Integer-valued priorities: the four constants run from LOW at 0 through MEDIUM at 1 and HIGH at
 * 2 to URGENT at 3, and getValue returns the stored number.
 */
package unnamed;

public final class PriorityLevel implements Valued {
    public static final PriorityLevel HIGH = new PriorityLevel(2);
    public static final PriorityLevel LOW = new PriorityLevel(0);
    public static final PriorityLevel MEDIUM = new PriorityLevel(1);
    public static final PriorityLevel URGENT = new PriorityLevel(3);
    public final int value;

    public PriorityLevel(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
