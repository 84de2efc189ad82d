package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Hands the first value a live data has, or gets, to an observer and then stops observing (the
 * wallet's one-shot reads of its wallets and accounts). Observing starts at construction, on the
 * main thread.
 */
public final class ObserverBinding<T> implements Observer<T> {
    public final LiveData<T> liveData;
    public final Observer<T> observer;

    public ObserverBinding(LiveData<T> liveData, Observer<T> observer) {
        this.liveData = liveData;
        this.observer = observer;
        liveData.observeForever(this);
    }

    @Override
    public final void onChanged(T value) {
        liveData.removeObserver(this);
        observer.onChanged(value);
    }
}
