package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * A live value that follows other live values (its sources), as androidx's MediatorLiveData; the
 * extra names are those its callers use.
 */
public class PrivacyPresenter<T> extends MediatorLiveData<T> {

    /** Follows source: observer hears each of its values while this value is observed. */
    public <S> void observe(LiveData<S> source, Observer<? super S> observer) {
        addSource(source, observer);
    }

    public void setResult(T value) {
        setValue(value);
    }

    public void update(T value) {
        setValue(value);
    }

    /** Observes this value for as long as the callback is not removed (removeSource). */
    public void addCallback(Observer<? super T> callback) {
        observeForever(callback);
    }

    /** Stops a callback added by addCallback. */
    public void removeSource(Observer<? super T> callback) {
        removeObserver(callback);
    }
}
