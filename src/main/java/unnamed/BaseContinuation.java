package unnamed;

/**
 * A continuation of a suspended computation that resumes another when it ends: completion is the
 * continuation that hears its outcome. A subclass releases what it cached for the run once the run
 * is over (releaseCachedContinuation).
 */
public abstract class BaseContinuation implements Continuation<Object> {
    public final Continuation<Object> completion;

    public BaseContinuation(Continuation<Object> completion) {
        this.completion = completion;
    }

    /** Releases the continuation cached for this run; nothing is cached here. */
    public void releaseCachedContinuation() {
    }
}
