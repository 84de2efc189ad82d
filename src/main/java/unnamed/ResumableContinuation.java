package unnamed;

/**
 * Adds resume attempts that return a ConsensusMarker, resuming with a cancellation callback, and
 * cancel.
 */
public interface ResumableContinuation<T> extends CoroutineContinuation<T> {
    public void resumeOnCancel(T value, UnaryCallback<? super Throwable, KotlinUnit> onCancellation);

    public ConsensusMarker tryResumeWith(Object value, UnaryCallback onCancellation);

    public void cancel();

    public ConsensusMarker tryResume(KotlinUnit value);
}
