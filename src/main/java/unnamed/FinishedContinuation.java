package unnamed;

/**
 * The marker a continuation caches once its run is over (ContinuationImpl): it has no context and
 * cannot be resumed again.
 */
public final class FinishedContinuation implements Continuation<Object> {
    public static final FinishedContinuation INSTANCE = new FinishedContinuation();

    private FinishedContinuation() {
    }

    @Override
    public CoroutineContext getContext() {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
