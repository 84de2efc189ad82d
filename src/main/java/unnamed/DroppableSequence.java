package unnamed;

/**
 * A sequence that folds a further drop into itself (DropIterable adds the counts over its source
 * instead of wrapping itself once more).
 */
public interface DroppableSequence<T> extends LazySequence<T> {
    LazySequence<T> drop(int count);
}
