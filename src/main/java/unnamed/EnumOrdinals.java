package unnamed;

/**
 * Enum constants stored as ints: constant n (counting from 0) is stored as n + 1, so 0 stands for
 * no constant.
 */
public final class EnumOrdinals {
    /** The ordinal of a stored constant; a stored 0 has none. */
    public static int ordinalOf(int stored) {
        if (stored == 0) {
            throw new NullPointerException("no enum constant");
        }
        return stored - 1;
    }

    public static int ordinalOf(Enum<?> constant) {
        return constant.ordinal();
    }

    public static int ordinal(int stored) {
        return ordinalOf(stored);
    }

    /** The stored forms of all count constants of an enum, in order. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
