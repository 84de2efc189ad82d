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
        // A completion may come from another thread, so the intercepted source is resumed through
        // the cancellable path, on its dispatcher.
        ObjectUtils.resumeCancellable(ViewFinder.intercepted(this.source), NotificationBuilder2.recoverResult(obj), null);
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
        // Unlike completion, this already runs on the source's dispatcher, so the source is resumed
        // directly with the result unwrapped by recoverResult.
        this.source.resume(NotificationBuilder2.recoverResult(obj));
    }
}
