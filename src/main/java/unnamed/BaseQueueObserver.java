package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of observers that are also the queue a fused downstream pulls from (QueueDisposable), with
 * an int state of their own. Items only come from upstream, so offer is not supported.
 */
public abstract class BaseQueueObserver<T> extends AtomicInteger implements QueueDisposable<T> {

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
