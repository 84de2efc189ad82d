/*
 * An int-valued priority constant read through getValue: LOW is 0, MEDIUM is 1 and HIGH is 2.
 */
package unnamed;

public final class Priority implements IntValued {
    public static final Priority LOW = new Priority(0);
    public static final Priority MEDIUM = new Priority(1);
    public static final Priority HIGH = new Priority(2);
    public final int value;

    public Priority(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
