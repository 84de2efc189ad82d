package unnamed;

/**
 * Small text helpers.
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static String toStringOrEmpty(CharSequence text) {
        return text == null ? "" : text.toString();
    }

    /** The first argument that is neither null nor empty, or null. */
    public static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return null;
    }

    public static String join(String prefix, Object value) {
        return prefix + value;
    }
}
