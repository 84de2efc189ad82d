package unnamed;

import java.util.Iterator;

public final class ObjectIterable implements LazySequence<Object> {
    public final SuspendBlock block;

    public ObjectIterable(SuspendBlock suspendBlock) {
        this.block = suspendBlock;
    }

    @Override
    public final Iterator<Object> iterator() {
        // Each call builds a new coroutine over block, so every iteration reruns it from the
        // start.
        SequenceIterator iterator = new SequenceIterator<>();
        iterator.nextStep = ViewFinder.createCoroutine(iterator, iterator, this.block);
        return iterator;
    }
}
