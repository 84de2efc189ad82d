package unnamed;

/**
 * A value handed on with its type tag; a reader picks how to treat the value by the tag.
 */
public abstract class TypedEntry {
    public final Object value;
    public final Object tag;

    protected TypedEntry(Object value, Object tag) {
        this.value = value;
        this.tag = tag;
    }

    protected TypedEntry(int value) {
        this(value, null);
    }
}
