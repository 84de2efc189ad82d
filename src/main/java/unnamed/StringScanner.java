package unnamed;

/**
 * Scans a string one char at a time. A single pushed-back char (lookahead), when present, is read
 * before the string; skip() marks the place and advance() goes back to the mark.
 */
public final class StringScanner extends CharSequenceScanner<Character> {
    public StringScanner(String source) {
        super(source);
    }

    /** Whether c is a hex digit: 0-9, a-f or A-F. */
    public static boolean isHexDigit(char c) {
        return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
    }

    /** The next char, consumed; null at the end. */
    public final Character nextChar() {
        if (lookahead != null) {
            Character c = lookahead;
            lookahead = null;
            return c;
        }
        if (source == null || source.length() == 0 || position >= source.length()) {
            return null;
        }
        return source.charAt(position++);
    }

    @Override
    public final Object nextValue() {
        return nextChar();
    }

    /** The rest of the input, the pushed-back char first. */
    @Override
    public final String nextToken() {
        String rest = source == null ? "" : source.substring(Math.min(position, source.length()));
        return lookahead != null ? lookahead + rest : rest;
    }

    /** The next char, not consumed; null at the end. */
    @Override
    public final Object parseValue() {
        if (lookahead != null) {
            return lookahead;
        }
        if (source == null || source.length() == 0 || position >= source.length()) {
            return null;
        }
        return source.charAt(position);
    }

    /** Whether the next char is value. */
    @Override
    public final boolean matches(Object value) {
        Object next = parseValue();
        return next != null && next.equals(value);
    }

    /** Goes back to the place skip() marked. */
    @Override
    public final void advance() {
        lookahead = cache;
        position = offset;
    }

    /** Marks the current place. */
    @Override
    public final void skip() {
        cache = lookahead;
        offset = position;
    }
}
