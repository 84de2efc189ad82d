package unnamed;

import androidx.lifecycle.MutableLiveData;

/** The state a loader shares between its threads: the url being loaded, under lock, and the results. */
public final class LoadCoordinator {
    public final Object lock = new Object();
    public String activeUrl;
    public final MutableLiveData<Object> results = new MutableLiveData<>();
}
