package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A state its source keeps up to date only while someone observes it: the source starts observing
 * when the first observer comes and stops when the last one goes.
 */
public final class ActiveAwareLiveData<T> extends MutableLiveData<T> {
    public final SpeedDialStateSource source;

    public ActiveAwareLiveData(SpeedDialStateSource source) {
        this.source = source;
    }

    @Override
    protected final void onActive() {
        this.source.startObserving();
    }

    @Override
    protected final void onInactive() {
        this.source.stopObserving();
    }
}
