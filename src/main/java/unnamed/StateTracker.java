package unnamed;

import androidx.lifecycle.LiveData;

/**
 * A live value whose source is looked up lazily (MediaPlayerFullscreenFragment: the activity's
 * window, LazyProvider3 kind 3): the lookup runs when the first observer becomes active, and its
 * result is the value handed to the observers.
 */
public final class StateTracker<T> extends LiveData<T> {
    /** Hears an ad's state (AnalyticsStateListener is one); it names no callbacks. */
    public interface Listener {
    }

    public final Provider4<T> source;

    public StateTracker(Provider4<T> source) {
        this.source = source;
    }

    @Override
    protected final void onActive() {
        if (getValue() == null) {
            setValue(source.get());
        }
    }
}
