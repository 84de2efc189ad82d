package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * A live value that starts with a value, is set by its holder, and may follow other live data
 * (addSource). The holder also reaches the mediating part as {@link #mediator}.
 */
public class MutableState<T> extends MediatorLiveData<T> {
    public final MutableState<T> mediator = this;

    public MutableState(T initialValue) {
        setValue(initialValue);
    }

    /** Follows source (addSource): observer hears each of its values while this value is observed. */
    public final <S> void observe(LiveData<S> source, Observer<? super S> observer) {
        addSource(source, observer);
    }

    /** Observes until removed. */
    public final void observe(Observer<? super T> observer) {
        observeForever(observer);
    }

    /** Observes until removed (removeObserver). */
    public final void addObserver(Observer<? super T> observer) {
        observeForever(observer);
    }

    /** Sets the value (on the main thread), as setValue. */
    public final void setState(T value) {
        setValue(value);
    }
}
