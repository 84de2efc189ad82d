package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Watches a live data for as long as the watcher is not closed: its observer is told the current
 * value and every later change (the data is observed forever, so no lifecycle is needed).
 */
public final class LiveDataWatcher<T> {
    public final LiveData<T> data;
    public final Observer<? super T> observer;

    public LiveDataWatcher(LiveData<T> data, Observer<? super T> observer) {
        this.data = data;
        this.observer = observer;
        data.observeForever(observer);
    }

    /** Watches with a callback: each value is handed to it. */
    public LiveDataWatcher(LiveData<T> data, com.opera.api.Callback<T> callback) {
        this(data, (Observer<T>) callback::onResult);
    }

    /** Stops watching. */
    public void close() {
        data.removeObserver(observer);
    }
}
