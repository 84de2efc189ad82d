package unnamed;

/**
 * The element of a coroutine context that wraps continuations for the thread they run on, and is
 * handed a wrapper back once the run it was made for is over (ContinuationImpl).
 */
public interface ContinuationInterceptor extends CoroutineContext.Element {
    /** Takes back a continuation this interceptor wrapped. */
    void releaseContinuation(Continuation<?> continuation);

    /** The key the interceptor is found under in a context. */
    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        public static final Key INSTANCE = new Key();

        private Key() {
        }
    }
}
