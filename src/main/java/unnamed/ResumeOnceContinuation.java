/*
 * Lets a suspending call either return its result at once or suspend, whichever side arrives
 * first. getResult and afterResume race on _decision through compare-and-set, and the side that
 * loses takes the other path.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeOnceContinuation<T> extends ReactiveObserver<T> {
    public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeOnceContinuation.class, "_decision");
    private volatile int _decision = 0;
    // 0: undecided
    // 1: suspended
    // 2: resumed

    public ResumeOnceContinuation(CoroutineContinuation continuation, CoroutineContextSet context) {
        super(continuation, context);
    }

    /**
     * If getResult has not run yet, marking resumed is enough because getResult will read the
     * state. If it already suspended, the result goes to the intercepted continuation, and a
     * second resume throws. A failed compare-and-set rereads and retries.
     */
    @Override public final void afterResume(Object obj) {
        while (true) {
            int i = this._decision;
            if (i == 0) {
                if (decisionUpdater.compareAndSet(this, 0, 2)) {
                    return;
                }
            } else if (i != 1) {
                throw new IllegalStateException(("Already resumed".toString()));
            } else {
                break;
            }
        }
        ObjectUtils.resumeCancellableWith(ViewFinder.intercepted(this.continuation), NotificationBuilder2.recoverResult(obj), null);
    }

    public final Object getResult() {
        while (true) {
            int i = this._decision;
            if (i == 0) {
                // Winning here returns COROUTINE_SUSPENDED, so the later afterResume must deliver
                // the value.
                if (decisionUpdater.compareAndSet(this, 0, 1)) {
                    return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            } else if (i != 2) {
                throw new IllegalStateException("Already suspended".toString());
            } else {
                break;
            }
        }
        Object result = getCompletionState();
        // A non-null wrapper replaces the raw state, and an ExceptionState rethrows its cause
        // instead of returning.
        if (result instanceof WrapperHolder) {
            SessionSource throwable = ((WrapperHolder)result).wrapper;
            if (throwable != null) {
                result = throwable;
            }
        }
        if (result instanceof ExceptionState) throw rethrow(((ExceptionState) result).cause);
        return result;
    }

    @Override public final void afterCompletion(Object obj) {
        afterResume(obj);
    }

    // throws a checked Throwable without declaring it
    private static <X extends Throwable> RuntimeException rethrow(Throwable thrown) throws X {
        throw (X) thrown;
    }
}
