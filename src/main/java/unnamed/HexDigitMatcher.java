/*
 * Scans a string by code points, with a one-slot lookahead that is consumed before the string.
 * nextCodePoint consumes, while parseValue and matches only peek. skip saves the lookahead and
 * position into cache and offset so that advance can restore them, giving a mark-and-reset pair.
 * nextValue passes on only ASCII hex digits.
 */
package unnamed;

public final class HexDigitMatcher extends CharSequenceScanner<Integer> {
    public HexDigitMatcher(final String s) {
        super(s);
    }

    @Override
    public final boolean matches(final Object o) {
        final Integer value = (Integer)o;
        final Object lookahead = this.lookahead;
        boolean b = true;
        // The lookahead is checked first; when it is null or differs, the code point at the
        // current position decides.
        if (lookahead == null || (int)lookahead != value) {
            final String source = this.source;
            if (source == null || source.length() == 0 || this.position >= source.length() || source.codePointAt(this.position) != value) {
                b = false;
            }
        }
        return b;
    }

    @Override
    public final void advance() {
        this.lookahead = this.cache;
        // Restores the lookahead and position saved by the last skip.
        this.position = this.offset;
    }

    @Override
    public final String nextToken() {
        // The lookahead is appended as a code point, so its character is inserted: 65 adds
        // "A", not "65".
        final String substring = this.source.substring(this.position);
        if (this.lookahead != null) {
            final StringBuilder sb = new StringBuilder();
            sb.appendCodePoint(this.lookahead);
            sb.append(substring);
            return sb.toString();
        }
        return substring;
    }

    @Override
    public final void skip() {
        this.cache = this.lookahead;
        this.offset = this.position;
    }

    @Override
    public final Object parseValue() {
        final Object lookahead = this.lookahead;
        if (lookahead != null) {
            return (Integer)lookahead;
        }
        final String source = this.source;
        if (source != null && source.length() != 0 && this.position < this.source.length()) {
            return this.source.codePointAt(this.position);
        }
        return null;
    }

    @Override
    public final Object nextValue() {
        final Integer nextCodePoint = this.nextCodePoint();
        if (nextCodePoint != null) {
            final Integer value = nextCodePoint;
            // Accepts 0-9, a-f and A-F, and consumes the code point even when it is rejected. On
            // "7g" the first call returns 55, and the second consumes 'g' and returns null.
            if ((value >= 48 && value <= 57) || (value >= 97 && value <= 102) || (value >= 65 && value <= 70)) {
                return nextCodePoint;
            }
        }
        return null;
    }

    public final Integer nextCodePoint()
    {
        if (this.lookahead != null)
        {
            final Object lookahead = this.lookahead;
            this.lookahead = null;
            return (Integer) lookahead;
        }
        else if (this.source == null)
        {
            return null;
        }
        else if (this.source.length() == 0)
        {
            return null;
        }
        else if (this.position >= this.source.length())
        {
            return null;
        }
        else
        {
            final int codePointAt = this.source.codePointAt(this.position);
            // Advances by one or two chars, so a supplementary code point stored as a surrogate
            // pair is read whole.
            this.position += Character.charCount(codePointAt);
            return codePointAt;
        }
    }
}
