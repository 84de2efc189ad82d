/*
 * An int-valued direction constant read through getValue: NORMAL is 0 and REVERSE is 1.
 */
package unnamed;

public final class Direction implements IntValued {
    public static final Direction NORMAL = new Direction(0);
    public static final Direction REVERSE = new Direction(1);
    public final int value;

    public Direction(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
