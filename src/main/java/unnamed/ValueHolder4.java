package unnamed;
import kotlin.Unit;
import kotlinx.coroutines.internal.Symbol;

/**
 * Pairs a value with the continuation that waits until the value is taken.
 */
public class ValueHolder4<E> extends BaseTaskNode {
    public final E value;
    public final ResumableContinuation<Unit> gate;

    public ValueHolder4(Object element, ResumableContinuationImpl continuation) {
        this.value = (E) element;
        this.gate = continuation;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + "@" + ObjectIds.hexAddress(this) + "(" + this.value + ")";
    }

    /**
     * Cancelling the node cancels the waiting continuation.
     */
    public final void onCancel() {
        this.gate.cancel();
    }

    @Override
    public final E getPayload() {
        return this.value;
    }

    @Override
    public final Symbol prepare() {
        // Resumes with unit. Returns null when tryResume gives null, otherwise the shared resume
        // token.
        if (this.gate.tryResume(Unit.INSTANCE) == null) {
            return null;
        }
        return FaqItemStyleable.RESUME_TOKEN;
    }

    /**
     * The gate's tryResume in prepare() already handed the unit to the waiting continuation, so
     * nothing is left to complete here.
     */
    @Override
    public final void finish() {
    }
}
