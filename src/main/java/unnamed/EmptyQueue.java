package unnamed;

/**
 * Always-empty queue: poll returns null and offer throws, since nothing may be enqueued. isReady() (released) is
 * true only for INSTANCE.
 */
public enum EmptyQueue implements QueueDisposable<Object>, ReadyResource {
    INSTANCE,
    NEVER;

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() throws Exception {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void release() {
    }

    @Override
    public final int requestFusion() {
        return 2;
    }

    @Override
    public final boolean isReady() {
        return this == INSTANCE;
    }
}
