package unnamed;

import kotlin.sequences.Sequence;

/** A sequence whose values are made as they are iterated (a Kotlin sequence). */
public interface LazySequence<T> extends Sequence<T> {
}
