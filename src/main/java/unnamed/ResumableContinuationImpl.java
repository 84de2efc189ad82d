package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.Symbol;

/**
 * A continuation that is resumed at most once, or cancelled: the first resume (or cancel) wins
 * and hands the outcome to the waiting continuation (delegate); later ones are ignored after a
 * cancel and rejected after a resume. A cancel tells the cancellation handler given with the
 * value, if any.
 */
public final class ResumableContinuationImpl<T> implements ResumableContinuation<T> {
    private static final int ACTIVE = 0;
    private static final int RESUMED = 1;
    private static final int CANCELLED = 2;

    public final Continuation<T> delegate;
    private final AtomicInteger state = new AtomicInteger(ACTIVE);
    private volatile Function1<? super Throwable, Unit> onCancellation;

    public ResumableContinuationImpl(Continuation<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    public boolean isActive() {
        return state.get() == ACTIVE;
    }

    public boolean isCancelled() {
        return state.get() == CANCELLED;
    }

    @Override
    public void resumeWith(Object result) {
        if (state.compareAndSet(ACTIVE, RESUMED)) {
            delegate.resumeWith(result);
        } else if (state.get() == RESUMED) {
            throw new IllegalStateException("Already resumed, but proposed with update " + result);
        }
        // Cancelled: the value is dropped.
    }

    @Override
    public void resumeOnCancel(T value, Function1<? super Throwable, Unit> onCancellation) {
        if (state.get() == CANCELLED) {
            onCancellation.invoke(new CancellationException("Continuation was cancelled"));
            return;
        }
        this.onCancellation = onCancellation;
        resumeWith(value);
    }

    /** Resumes with value if still active: RESUME_TOKEN, else null. */
    @Override
    public Symbol tryResumeWith(Object value, Function1 onCancellation) {
        if (!state.compareAndSet(ACTIVE, RESUMED)) {
            return null;
        }
        this.onCancellation = onCancellation;
        delegate.resumeWith(value);
        return FaqItemStyleable.RESUME_TOKEN;
    }

    @Override
    public Symbol tryResume(Unit value) {
        return tryResumeWith(value, null);
    }

    /** Cancels if still active: the waiting continuation gets a CancellationException. */
    @Override
    public void cancel() {
        if (!state.compareAndSet(ACTIVE, CANCELLED)) {
            return;
        }
        CancellationException cause = new CancellationException("Continuation was cancelled");
        Function1<? super Throwable, Unit> handler = this.onCancellation;
        if (handler != null) {
            handler.invoke(cause);
        }
        delegate.resumeWith(new Outcome.Failure(cause));
    }
}
