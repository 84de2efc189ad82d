package unnamed;

import java.util.List;

/**
 * Only the first value is wrapped in onBefore/onAfter calls; later values go straight to the
 * delegate.
 */
public final class BeforeAfterObserver<T> implements Consumer<T> {

    public final Consumer<T> delegate;
    public final List<Listener<T>> listeners;
    public boolean needsPreNotify = true;

    public interface Listener<T> {
        void onBefore();
        void onAfter(T value);
    }

    public BeforeAfterObserver(Consumer<T> consumer, List<? extends Listener<T>> list) {
        delegate = consumer;
        listeners = (List) list;
    }

    @Override
    public final void onValue(T t) {
        if (!needsPreNotify) {
            delegate.onValue(t);
            return;
        }
        for (Listener listener : listeners) {
            listener.onBefore();
        }
        delegate.onValue(t);
        for (Listener listener : listeners) {
            listener.onAfter(t);
        }
        // Cleared last, so if the delegate or a listener throws, the next value is wrapped again.
        needsPreNotify = false;
    }
}
