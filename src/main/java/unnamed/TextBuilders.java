package unnamed;

/**
 * Starting a string builder with some text.
 */
public final class TextBuilders {
    private TextBuilders() {
    }

    /** A builder holding first and then second. */
    public static StringBuilder start(String first, String second) {
        return new StringBuilder(first.length() + second.length() + 16).append(first).append(second);
    }
}
