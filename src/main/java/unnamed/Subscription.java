package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.opera.api.Callback;

/**
 * Waits on source for its first non-null value (the wallet's current auth activity): the callback
 * gets that value once, then the subscription ends. Null values (no activity yet) are skipped.
 */
public final class Subscription<T> implements Observer<T> {
    public final LiveData<T> source;
    public final Callback<T> callback;

    public Subscription(LiveData<T> source, Callback<T> callback) {
        this.source = source;
        this.callback = callback;
        source.observeForever(this);
    }

    @Override
    public final void onChanged(T value) {
        if (value == null) {
            return;
        }
        source.removeObserver(this);
        callback.onResult(value);
    }
}
