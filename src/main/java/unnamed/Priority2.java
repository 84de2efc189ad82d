/*
 * Wraps a fixed int value, with shared instances for 0, 1 and 2; the public constructor still
 * allows any other value.
 */
package unnamed;

public final class Priority2 implements Valued {
    public final int value;
    public static final Priority2 ZERO = new Priority2(0);
    public static final Priority2 ONE = new Priority2(1);
    public static final Priority2 TWO = new Priority2(2);

    public Priority2(int i) {
        this.value = i;
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
