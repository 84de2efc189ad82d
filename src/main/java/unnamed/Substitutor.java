package unnamed;

/**
 * Fills the placeholders of a message template ("{{name}}") with a reference text. OperaSheet
 * scans a title or message with {@link #find} (each call restarts past the previous match) and
 * substitutes once the reference text is looked up.
 */
public final class Substitutor {
    private static final String OPEN = "{{";
    private static final String CLOSE = "}}";

    /** One placeholder: where it starts in the text and how many characters it spans. */
    public static final class Placeholder {
        public final int start;
        public final int length;
        public final String name;

        public Placeholder(int start, int length, String name) {
            this.start = start;
            this.length = length;
            this.name = name;
        }
    }

    private final String replacement;

    public Substitutor(String replacement) {
        this.replacement = replacement;
    }

    /** The first placeholder at or after {@code from}, or null; a malformed one throws. */
    public static Placeholder find(int from, String text) {
        if (text == null || from >= text.length()) {
            return null;
        }
        int open = text.indexOf(OPEN, from);
        if (open < 0) {
            return null;
        }
        int close = text.indexOf(CLOSE, open + OPEN.length());
        if (close < 0) {
            throw new SubstitutionException("Unclosed placeholder at " + open + " in: " + text);
        }
        String name = text.substring(open + OPEN.length(), close).trim();
        if (name.isEmpty()) {
            throw new SubstitutionException("Empty placeholder at " + open + " in: " + text);
        }
        return new Placeholder(open, close + CLOSE.length() - open, name);
    }

    /** The text with every placeholder replaced by the reference text. */
    public String substitute(String text) {
        StringBuilder out = new StringBuilder();
        int position = 0;
        Placeholder placeholder = find(0, text);
        while (placeholder != null) {
            out.append(text, position, placeholder.start).append(replacement == null ? "" : replacement);
            position = placeholder.start + placeholder.length;
            placeholder = find(position, text);
        }
        return out.append(text.substring(position)).toString();
    }
}
