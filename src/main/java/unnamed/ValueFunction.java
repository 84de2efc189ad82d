package unnamed;

/**
 * A one-argument action whose result, if any, is dropped (the value handed on by a callback).
 */
public interface ValueFunction {
    void invoke(Object value);
}
