/*
 * Continuation base that keeps a CoroutineContext, taken from the completion when none is passed,
 * and returns it from getContext. releaseCachedContinuation hands the cached continuation to the
 * context's interceptor.
 */
package unnamed;

public abstract class ContinuationImpl extends BaseContinuation {

  public transient Continuation<Object> cachedSerializer;
  public final CoroutineContext typeId;

  public ContinuationImpl(Continuation<Object> completion) {
    // A null completion leaves the stored context null.
    this(completion, completion != null ? completion.getContext() : null);
  }

  public ContinuationImpl(Continuation<Object> completion, CoroutineContext coroutineContext) {
    super(completion);
    this.typeId = coroutineContext;
  }

  @Override
  public CoroutineContext getContext() {
    return this.typeId;
  }

  @Override
  public void releaseCachedContinuation() {
    Continuation<Object> obj = this.cachedSerializer;
    // Nothing is released when no continuation is cached or when the cache holds this object
    // itself.
    if (obj != null && obj != this) {
      // hand the cached continuation back to the interceptor found in the context
      getContext().get(ContinuationInterceptor.Key.INSTANCE).releaseContinuation(obj);
    }
    this.cachedSerializer = FinishedContinuation.INSTANCE;
  }
}
