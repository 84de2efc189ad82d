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
}
