/*
 * Base for scanners over a string that keep a read position and a one-value lookahead; subclasses
 * supply the token and value reading, while hasNext reports whether anything remains.
 */
package unnamed;

public abstract class CharSequenceScanner<T> {
    public final String source;
    public T lookahead;
    public int position = 0;
    public T cache;
    public int offset = 0;

    public CharSequenceScanner(String source) {
        this.source = source;
    }

    /**
     * True while a value is pending or unread characters remain in the source.
     */
    public boolean hasNext() {
        // A pending lookahead counts as remaining input even when position has already reached the
        // end of source.
        if (lookahead != null) {
            return true;
        }
        if (source == null) {
            return false;
        }
        if (source.length() == 0) {
            return false;
        }
        return position < source.length();
    }

    public abstract Object nextValue();

    public abstract String nextToken();

    public abstract Object parseValue();

    public abstract boolean matches(Object value);

    public abstract void advance();

    public abstract void skip();
}
