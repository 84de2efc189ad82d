/*
 * Wraps an int from 0 to 8 behind the Valued interface, with one shared instance per value that
 * fromValue hands back.
 */
package unnamed;

public final class IntEnum implements Valued {
    public final int value;

    public static final IntEnum VALUE_0 = new IntEnum(0);
    public static final IntEnum VALUE_1 = new IntEnum(1);
    public static final IntEnum VALUE_2 = new IntEnum(2);
    public static final IntEnum VALUE_3 = new IntEnum(3);
    public static final IntEnum VALUE_4 = new IntEnum(4);
    public static final IntEnum VALUE_5 = new IntEnum(5);
    public static final IntEnum VALUE_6 = new IntEnum(6);
    public static final IntEnum VALUE_7 = new IntEnum(7);
    public static final IntEnum VALUE_8 = new IntEnum(8);

    /**
     * The constructor is public and equals is not overridden, so an instance made here is a
     * different object from the matching constant; compare getValue results, not references.
     */
    public IntEnum(int value) {
        this.value = value;
    }

    public static final IntEnum fromValue(int value) {
        switch (value) {
            case 0: return VALUE_0;
            case 1: return VALUE_1;
            case 2: return VALUE_2;
            case 3: return VALUE_3;
            case 4: return VALUE_4;
            case 5: return VALUE_5;
            case 6: return VALUE_6;
            case 7: return VALUE_7;
            case 8: return VALUE_8;
            default:
                // Any value outside 0 to 8, such as 9 or -1, is rejected.
                throw new IllegalArgumentException();
        }
    }

    @Override
    public final int getValue() {
        return value;
    }
}
