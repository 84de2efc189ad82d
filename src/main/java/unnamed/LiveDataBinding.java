package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * A live data source and the observer that follows it: DispatchTask3 kind 20 binds them, observing
 * the source's live data for good and handing each value on to the observer (ObserverTask kind 3).
 */
public final class LiveDataBinding {
    /** What holds the live data to follow. */
    public interface Source {
        LiveData<?> getLiveData();
    }

    public final Source source;
    public final Observer observer;

    public LiveDataBinding(Source source, Observer observer) {
        this.source = source;
        this.observer = observer;
    }
}
