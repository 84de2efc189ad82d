package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the last value of a cached source (CachedValueHolder) and tells its listeners when a load
 * succeeds or fails, or the value is dropped. The users read value and keep listeners in the
 * listeners set.
 */
public final class Holder<T> implements Observer2<T> {

    public interface Listener {
        void onLoadSuccess(LoadResult loadResult);

        void onLoadFailure(LoadResult loadResult);

        void onReset();
    }

    public final CachedValueHolder<T> source;
    public final Set<Listener> listeners = new HashSet<>();
    public T value;

    /** With lazy false the source is observed (and so loaded) at once. */
    public Holder(CachedValueHolder<T> source, boolean lazy) {
        this.source = source;
        this.value = source.value;
        if (!lazy) {
            source.observe(this);
        }
    }

    public final void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public final void onChanged(T newValue) {
        value = newValue;
        // A null value is the source's failed load (its cause is not kept).
        LoadResult result = newValue != null ? new LoadResult.Success(newValue) : new LoadResult.Failure(null);
        for (Listener l : new HashSet<>(listeners)) {
            if (newValue != null) {
                l.onLoadSuccess(result);
            } else {
                l.onLoadFailure(result);
            }
        }
    }

    @Override
    public final void onCleared() {
        value = null;
        for (Listener l : new HashSet<>(listeners)) {
            l.onReset();
        }
        // The source forgets its observers when it drops the value: observe again for the next.
        source.observe(this);
    }
}
