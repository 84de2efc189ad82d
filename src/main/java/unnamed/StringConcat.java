package unnamed;

/** Concatenation with the capacity and number forms the callers use. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return StringUtils.concat(a, b, c);
    }

    public static String concat(int capacity, String a, int b, String c, int d) {
        return StringUtils.concat(capacity, a, b, c, d);
    }

    /** "a" + b + "c" + d. */
    public static String of(String a, int b, String c, int d) {
        return a + b + c + d;
    }

    /** prefix followed by n. */
    public static String prefixed(int n, String prefix) {
        return prefix + n;
    }
}
