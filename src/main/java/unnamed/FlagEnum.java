/*
 * Two fixed int-valued constants, ENABLED as 0 and DISABLED as 1, exposed through getValue.
 */
package unnamed;

public final class FlagEnum implements Valued {

    public static final FlagEnum ENABLED  = new FlagEnum(0);
    public static final FlagEnum DISABLED = new FlagEnum(1);

    public final int value;

    public FlagEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
