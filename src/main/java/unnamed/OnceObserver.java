package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.opera.api.Callback;

/**
 * Waits for the live data's first value: observes it from construction on and, on the first
 * non-null value, stops observing and hands that value to the callback.
 */
public final class OnceObserver<T> implements Observer<T> {
    public final LiveData<T> liveData;
    public final Callback<T> callback;

    public OnceObserver(LiveData<T> liveData, Callback<T> callback) {
        this.liveData = liveData;
        this.callback = callback;
        liveData.observeForever(this);
    }

    @Override
    public final void onChanged(T value) {
        if (value == null) {
            return;
        }
        liveData.removeObserver(this);
        callback.onResult(value);
    }
}
