package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * A state that its owner keeps up to date only while someone observes it: the owner is told to
 * start observing its sources when the first observer comes and to stop when the last one goes.
 */
public class StateLiveData<T> extends MediatorLiveData<T> {
    /** Publishes a state through a StateLiveData. */
    public interface Owner<T> {
        LiveData<T> getState();

        void startObserving();

        void stopObserving();
    }

    private final Owner<T> owner;

    public StateLiveData(Owner<T> owner) {
        this.owner = owner;
    }

    /** A state with a first value and no owner. */
    public StateLiveData(T value) {
        super();
        this.owner = null;
        setValue(value);
    }

    @Override
    protected void onActive() {
        super.onActive();
        if (owner != null) {
            owner.startObserving();
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        if (owner != null) {
            owner.stopObserving();
        }
    }

    public void publish(T value) {
        setValue(value);
    }

    public void update(T value) {
        setValue(value);
    }
}
