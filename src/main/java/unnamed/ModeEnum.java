/*
 * Three int-valued constants, 0 to 2. fromValue maps each int back to the shared instance, so its
 * results can be compared by reference.
 */
package unnamed;

public final class ModeEnum implements Valued {

    public static final ModeEnum MODE_0 = new ModeEnum(0);

    public static final ModeEnum MODE_1 = new ModeEnum(1);

    public static final ModeEnum MODE_2 = new ModeEnum(2);

    public final int value;

    public ModeEnum(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static ModeEnum fromValue(int value) {
        switch (value) {
            case 0:
                return MODE_0;
            case 1:
                return MODE_1;
            case 2:
                return MODE_2;
            default:
                // Any other value, such as 3 or -1, throws without a message.
                throw new IllegalArgumentException();
        }
    }
}
