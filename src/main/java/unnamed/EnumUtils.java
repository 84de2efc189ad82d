package unnamed;

/** Enums kept as int: each value is its ordinal plus 1, and 0 stands for null. */
public final class EnumUtils {
    private EnumUtils() {
    }

    /** The ordinal of an enum value kept as int; 0 (null) throws NullPointerException. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
