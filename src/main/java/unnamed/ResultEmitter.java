package unnamed;

/**
 * A Transformer with its second type argument fixed to ValueWriter2.
 */
public interface ResultEmitter<T> extends Transformer<T, ValueWriter2> {
}
