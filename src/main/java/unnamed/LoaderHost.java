package unnamed;

import androidx.lifecycle.MutableLiveData;

/** Loader host types. */
public final class LoaderHost {
    private LoaderHost() {
    }

    /**
     * A host's entry for one loader: it listens to the loader and holds its latest data for
     * observers (AsyncDataLoader sets it on the main thread and posts it from others).
     */
    public static class LoaderEntry<D> extends MutableLiveData<D> implements DataLoader.LoadListener<D> {
        public void setResult(D data) {
            setValue(data);
        }

        public void postResult(D data) {
            postValue(data);
        }
    }
}
