/*
 * Wraps a consumer so that only the first value it accepts is surrounded by listener calls: every
 * listener's onBefore runs, then the delegate, then every onAfter with that value. Later values go
 * straight to the delegate.
 */
package unnamed;

import java.util.List;

public final class BeforeAfterObserver<T> implements Consumer3<T> {

    public final Consumer3<T> delegate;
    public final List<Listener<T>> listeners;
    public boolean needsPreNotify = true;

    public interface Listener<T> {
        void onBefore();
        void onAfter(T value);
    }

    public BeforeAfterObserver(Consumer3<T> consumer, List<? extends Listener<T>> list) {
        delegate = consumer;
        // The raw cast lets the wildcard list be stored as List<Listener<T>>, and the list is
        // kept, not copied.
        listeners = (List) list;
    }

    @Override
    public final void accept(T t) {
        if (!needsPreNotify) {
            delegate.accept(t);
            return;
        }
        for (Listener listener : listeners) {
            listener.onBefore();
        }
        delegate.accept(t);
        for (Listener listener : listeners) {
            listener.onAfter(t);
        }
        // The flag is cleared only after the delegate and every onAfter return, so if any of them
        // throws, the next accept notifies the listeners again.
        needsPreNotify = false;
    }
}
