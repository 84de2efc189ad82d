package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.Symbol;

/**
 * Adds resume attempts that return a ConsensusMarker, resuming with a cancellation callback, and
 * cancel.
 */
public interface ResumableContinuation<T> extends Continuation<T> {
    public void resumeOnCancel(T value, Function1<? super Throwable, Unit> onCancellation);

    public Symbol tryResumeWith(Object value, Function1 onCancellation);

    public void cancel();

    public Symbol tryResume(Unit value);

    /** Resumes with value as the result (an Outcome.Failure value resumes with its exception). */
    public default void resume(T value) {
        resumeWith(value);
    }
}
