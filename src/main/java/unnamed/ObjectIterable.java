package unnamed;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequenceScope;
import kotlin.sequences.SequencesKt;

public final class ObjectIterable implements LazySequence<Object> {
    public final Function2<SequenceScope<Object>, Continuation<? super kotlin.Unit>, Object> block;

    public ObjectIterable(Function2<SequenceScope<Object>, Continuation<? super kotlin.Unit>, Object> suspendBlock) {
        this.block = suspendBlock;
    }

    @Override
    public final Iterator<Object> iterator() {
        // Each call builds a new coroutine over block, so every iteration reruns it from the
        // start.
        // (the sequence builder's iterator, whose first step is the block run on it)
        return SequencesKt.iterator(this.block);
    }
}
