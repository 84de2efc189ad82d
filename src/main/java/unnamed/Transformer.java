package unnamed;

/**
 * Turns a value into another.
 */
public interface Transformer<T, R> {
    R apply(T value);

    /** The same turn under the name the transformers give it (DispatchAdapter2.transform). */
    default R transform(T value) {
        return apply(value);
    }
}
