package unnamed;

import androidx.lifecycle.MediatorLiveData;

/**
 * A state that its owner keeps up to date only while someone observes it: the owner is told to
 * start observing its sources when the first observer comes and to stop when the last one goes.
 */
public class StateLiveData<T> extends MediatorLiveData<T> {
    /** Publishes a state through a StateLiveData (a ViewStateHolder under these names). */
    public interface Owner<T> extends ViewStateHolder<T> {
        void startObserving();

        void stopObserving();

        @Override
        default void start() {
            startObserving();
        }

        @Override
        default void stop() {
            stopObserving();
        }
    }

    private final ViewStateHolder<T> owner;

    public StateLiveData(ViewStateHolder<T> owner) {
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
            owner.start();
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        if (owner != null) {
            owner.stop();
        }
    }

    public void publish(T value) {
        setValue(value);
    }

    public void update(T value) {
        setValue(value);
    }
}
