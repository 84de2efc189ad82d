/*
 * Represents a small fixed set of integer-valued modes as shared constants, some of which have
 * named aliases. fromValue maps an integer back to its constant, so modes obtained through it can
 * be compared by reference.
 */
package unnamed;

public final class ModeType implements Valued {
    /**
     * The integer this constant stands for, which getValue returns.
     */
    public final int value;
    /**
     * Keep the variants declared above the aliases. Static fields initialize in textual order, so
     * an alias placed earlier would be null.
     */
    public static final ModeType VARIANT_0 = new ModeType(0);
    public static final ModeType VARIANT_1 = new ModeType(1);
    public static final ModeType VARIANT_2 = new ModeType(2);
    public static final ModeType VARIANT_3 = new ModeType(3);
    public static final ModeType VARIANT_4 = new ModeType(4);
    public static final ModeType VARIANT_5 = new ModeType(5);
    public static final ModeType VARIANT_6 = new ModeType(6);
    public static final ModeType VARIANT_7 = new ModeType(7);
    public static final ModeType VARIANT_8 = new ModeType(8);
    public static final ModeType VARIANT_9 = new ModeType(9);
    public static final ModeType VARIANT_10 = new ModeType(10);
    public static final ModeType VARIANT_11 = new ModeType(11);
    public static final ModeType VARIANT_12 = new ModeType(12);
    // The wallet's reported pages and prompts (WalletActivity, NetworkSheetFactory); the code does
    // not tell which value each had, only that they are distinct.
    public static final ModeType HOME = VARIANT_0;
    public static final ModeType RECEIVE = VARIANT_1;
    public static final ModeType COLLECTABLES = VARIANT_2;
    public static final ModeType BACKUP = VARIANT_3;
    public static final ModeType RESTORE = VARIANT_4;
    public static final ModeType ONBOARDING = VARIANT_5;
    public static final ModeType CONFIRM_PAYMENT = VARIANT_6;
    public static final ModeType SIGN_MESSAGE = VARIANT_7;

    /**
     * The constructor is public, so instances made with it are separate objects from the
     * constants. Use fromValue where identity matters.
     */
    public ModeType(int value) {
        this.value = value;
    }

    /**
     * Accepts only 0 to 12. For example, 7 returns VARIANT_7, the same object as SIGN_MESSAGE,
     * while 13 or -1 throws IllegalArgumentException with no message.
     */
    public static final ModeType fromValue(int value) {
        switch (value) {
            case 0: return VARIANT_0;
            case 1: return VARIANT_1;
            case 2: return VARIANT_2;
            case 3: return VARIANT_3;
            case 4: return VARIANT_4;
            case 5: return VARIANT_5;
            case 6: return VARIANT_6;
            case 7: return VARIANT_7;
            case 8: return VARIANT_8;
            case 9: return VARIANT_9;
            case 10: return VARIANT_10;
            case 11: return VARIANT_11;
            case 12: return VARIANT_12;
            default: throw new IllegalArgumentException();
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
