/*
 * Wraps a single int and exposes it through IntValued, with shared instances for 0 and 1.
 */
package unnamed;

public final class BinaryCode implements IntValued {
    public static final BinaryCode CODE_0 = new BinaryCode(0);
    public static final BinaryCode CODE_1 = new BinaryCode(1);

    public final int value;

    public BinaryCode(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
