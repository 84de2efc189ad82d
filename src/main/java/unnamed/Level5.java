/*
 * Maps the integers 0 to 8 to shared Level5 constants, and getValue maps them back.
 */
package unnamed;

/**
 * A {@code Valued} holding one of the values 0 to 8.
 */
public final class Level5 implements Valued {
    public static final Level5 ZERO = new Level5(0);
    public static final Level5 ONE = new Level5(1);
    public static final Level5 TWO = new Level5(2);
    public static final Level5 THREE = new Level5(3);
    public static final Level5 FOUR = new Level5(4);
    public static final Level5 FIVE = new Level5(5);
    public static final Level5 SIX = new Level5(6);
    public static final Level5 SEVEN = new Level5(7);
    public static final Level5 EIGHT = new Level5(8);
    public final int value;

    /**
     * The constructor is public, so new Level5(n) gives an instance distinct from the shared
     * constant; == matches only instances taken from the constants or from fromValue.
     */
    public Level5(int value) {
        this.value = value;
    }

    /**
     * Returns the matching shared constant; for example, fromValue(3) gives THREE, whose
     * getValue() is 3.
     */
    public static final Level5 fromValue(int value) {
        switch (value) {
            case 0: {
                return ZERO;
            }
            case 1: {
                return ONE;
            }
            case 2: {
                return TWO;
            }
            case 3: {
                return THREE;
            }
            case 4: {
                return FOUR;
            }
            case 5: {
                return FIVE;
            }
            case 6: {
                return SIX;
            }
            case 7: {
                return SEVEN;
            }
            case 8: {
                return EIGHT;
            }
            default: {
                // Any value outside 0 to 8, such as -1 or 9, is rejected with an
                // IllegalArgumentException.
                throw new IllegalArgumentException();
            }
        }
    }

    @Override
    public final int getValue() {
        return this.value;
    }
}
