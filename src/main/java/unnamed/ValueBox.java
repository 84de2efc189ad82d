package unnamed;

/**
 * A mutable holder of one value.
 */
public final class ValueBox {
    public Object value;
}
