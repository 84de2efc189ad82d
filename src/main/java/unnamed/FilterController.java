package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the repository of a filtered list (MultiTaskListener kind 9 lays a FilteredIntSet result
 * over its selection and reloads it, or marks it for a later reload while nobody observes it).
 */
public final class FilterController {
    public final Repository repository;

    public FilterController(Repository repository) {
        this.repository = repository;
    }

    /** The selection, the live list currently shown from it, and its loader. */
    public static final class Repository {
        public Set selection = new HashSet<>();
        public final MutableLiveData<LiveData<?>> liveData = new MutableLiveData<>();
        public final AtomicBoolean refreshPending = new AtomicBoolean();
        public final Runnable loader;

        public Repository(Runnable loader) {
            this.loader = loader;
        }

        /** Loads the list for the current selection again; a pending reload is then done. */
        public final void reload() {
            refreshPending.set(false);
            loader.run();
        }
    }
}
