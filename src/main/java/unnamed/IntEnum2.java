/*
 * Wraps a fixed int behind IntValued, with shared instances for 0, 1 and 2 that callers can reuse.
 */
package unnamed;

public final class IntEnum2 implements IntValued {
    public final int value;

    public IntEnum2(int value) {this.value = value;}

    @Override
    public final int getValue() {return value;}

    public static final IntEnum2 ZERO = new IntEnum2(0);
    public static final IntEnum2 ONE = new IntEnum2(1);
    public static final IntEnum2 TWO = new IntEnum2(2);
}
