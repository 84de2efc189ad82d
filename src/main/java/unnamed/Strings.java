package unnamed;

/** Concatenation and trimming, as StringUtils does them. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return StringUtils.concat(a, b, c);
    }

    public static String concat(String a, int b) {
        return StringUtils.concat(a, b);
    }

    public static String concat3(String a, String b, String c) {
        return StringUtils.concat3(a, b, c);
    }

    public static CharSequence trim(String s) {
        return StringUtils.trim(s);
    }
}
