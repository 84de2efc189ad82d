package unnamed;

/**
 * Small string helpers.
 */
public final class TextHelpers {
    private TextHelpers() {
    }

    public static String nullIfEmpty(String s) {
        return s == null || s.isEmpty() ? null : s;
    }

    /** The index of the last character, -1 for empty text. */
    public static int lastIndex(CharSequence text) {
        return text.length() - 1;
    }
}
