package unnamed;
import kotlin.Unit;
import kotlinx.coroutines.internal.Symbol;

/**
 * Adds resume attempts that return a ConsensusMarker, resuming with a cancellation callback, and
 * cancel.
 */
public interface ResumableContinuation<T> extends CoroutineContinuation<T> {
    public void resumeOnCancel(T value, UnaryCallback<? super Throwable, Unit> onCancellation);

    public Symbol tryResumeWith(Object value, UnaryCallback onCancellation);

    public void cancel();

    public Symbol tryResume(Unit value);
}
