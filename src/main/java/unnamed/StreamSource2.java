package unnamed;

/**
 * Base of the streams with demand that a subscriber subscribes to directly (ConstantSource,
 * EmptyPublisher); unnamed.StreamSource is the unrelated source a LazyProvider reads.
 */
public abstract class StreamSource2<T> implements Source<T> {
}
