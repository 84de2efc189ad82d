package unnamed;
import kotlinx.coroutines.internal.Symbol;

/**
 * Contract only; implementations decide what snapshot returns and what release frees.
 */
public interface EventSource<E> {

    Object snapshot();

    Symbol subscribe(EventObserver observer);

    void release();

    /** Hears that an event came (the source's listeners, told through CallbackHandler2/TaskRunnable kind 1). */
    interface Listener {
        void onEvent();
    }
}
