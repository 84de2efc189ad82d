package unnamed;

/** Null-safe equality. */
public final class Equality {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean equalsValue(Object first, Object second) {
        return areEqual(first, second);
    }
}
