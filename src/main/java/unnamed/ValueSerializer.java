package unnamed;

/**
 * Writes values of one type; a FieldBuffer keeps one beside each value it holds.
 */
public interface ValueSerializer<T> {
}
