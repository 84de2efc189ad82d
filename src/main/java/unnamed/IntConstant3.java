/*
 * Wraps an int as IntValued, with shared OFF (0) and ON (1) instances; other values need their own
 * instance.
 */
package unnamed;

public final class IntConstant3 implements IntValued {
    public static final IntConstant3 OFF;
    public static final IntConstant3 ON;
    public final int mValue;

    static {
        OFF = new IntConstant3(0);
        ON = new IntConstant3(1);
    }

    public IntConstant3(int i) {
        mValue = i;
    }

    @Override
    public final int getValue() {
        return mValue;
    }
}
