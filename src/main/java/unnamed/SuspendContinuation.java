package unnamed;

import com.opera.api.Callback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * A suspended call's continuation that a callback resumes (PicassoSuspendLoader hands it to a
 * Target as the callback for the loaded bitmap): the result resumes the coroutine, and handlers
 * set with onCancel run when the coroutine is cancelled first. resumeMode is the coroutines
 * library's (1: cancellable).
 */
public class SuspendContinuation<T> extends CancellableContinuationImpl<T> implements Callback<T> {
    public SuspendContinuation(int resumeMode, Continuation<? super T> delegate) {
        super(delegate, resumeMode);
    }

    /** Resumes the suspended call with the result. */
    @Override
    public void onResult2(T result) {
        resumeWith(result);
    }

    /** Runs the handler when the coroutine is cancelled before the result arrives. */
    public void onCancel(Function1<? super Throwable, Unit> handler) {
        invokeOnCancellation(handler);
    }
}
