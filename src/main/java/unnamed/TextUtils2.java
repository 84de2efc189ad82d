package unnamed;

/**
 * String helpers.
 */
public final class TextUtils2 {
    private TextUtils2() {
    }

    public static boolean equalsIgnoreCase(String first, String second) {
        return first == null ? second == null : first.equalsIgnoreCase(second);
    }

    /** The message followed by the value. */
    public static String format(String message, Object value) {
        return message + value;
    }

    /** Empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
