package unnamed;

import io.reactivex.rxjava3.operators.SpscLinkedArrayQueue;

/**
 * A queue for one producer and one consumer that grows in arrays of the given size (the buffer an
 * operator keeps between its upstream and its drain): RxJava's linked array queue.
 */
public final class ArrayQueue<T> implements SimpleQueue<T> {
    public final SpscLinkedArrayQueue<T> queue;

    public ArrayQueue(int bufferSize) {
        this.queue = new SpscLinkedArrayQueue<>(bufferSize);
    }

    @Override
    public boolean offer(T value) {
        return queue.offer(value);
    }

    @Override
    public T poll() {
        return queue.poll();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }
}
