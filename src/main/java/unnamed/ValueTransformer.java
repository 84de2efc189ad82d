package unnamed;

/**
 * Turns a value into another.
 */
public interface ValueTransformer {
    Object transform(Object value);
}
