package unnamed;

public class ReactiveObserver<T> extends ScopedTask<T> implements Copyable {
    public final ResumeTarget<T> source;

    public ReactiveObserver(ResumeTarget continuation, ScopeContext coroutineContext) {
        super(coroutineContext, true);
        this.source = continuation;
    }

    @Override
    public final boolean isScoped() {
        return true;
    }

    @Override
    public void onCompletedInternal(Object obj) {
        // On completion, resumes the source directly with the result unwrapped by recoverResult.
        this.source.resume(NotificationBuilder2.recoverResult(obj));
    }

    @Override
    public final Copyable copy() {
        ResumeTarget<T> continuation = this.source;
        // Returns the source itself only when it is Copyable, and null otherwise.
        if (continuation instanceof Copyable) {
            return (Copyable) continuation;
        }
        return null;
    }

    @Override
    public void onResumed(Object obj) {
        // Unlike completion, this resumes the intercepted continuation through the cancellable
        // path.
        ObjectUtils.resumeCancellable(ViewFinder.intercepted(this.source), NotificationBuilder2.recoverResult(obj), null);
    }
}
