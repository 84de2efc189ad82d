/*
 * Three int-valued constants, LOW as 0, MEDIUM as 1 and HIGH as 2, read through getValue.
 */
package unnamed;

public final class PriorityEnum implements Valued {

    public static final PriorityEnum LOW    = new PriorityEnum(0);
    public static final PriorityEnum MEDIUM = new PriorityEnum(1);
    public static final PriorityEnum HIGH   = new PriorityEnum(2);

    public final int value;

    public PriorityEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
