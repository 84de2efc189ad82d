package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Loads a stored list of autofill entries and keeps the shown entries and the selected keys;
 * save replaces the stored list.
 */
public class AutofillLoader {
    /** The selected entry keys, posted after each load. */
    public final MutableLiveData<Set> selection = new MutableLiveData<>();
    /** The entries shown. */
    public final MutableLiveData<List> entries = new MutableLiveData<>();
    /** The stored list, as last saved. */
    public List stored = new ArrayList();

    /** What a load yields: the entries, their ids (file names) and the selected keys. */
    public static class LoadResult {
        public List entries = Collections.emptyList();
        public List ids = Collections.emptyList();
        public List files = Collections.emptyList();
        public Set keys = Collections.emptySet();
    }

    /** A load of the stored passwords. */
    public static class Result {
        public List passwords = Collections.emptyList();
    }

    public void setEntries(List list) {
        this.entries.postValue(list);
    }

    public void onEntriesLoaded(List list) {
        setEntries(new ArrayList(list));
    }

    /** Replaces the stored list with a copy of the given one. */
    public void save(List list) {
        this.stored = new ArrayList(list);
    }

    /** The stored list as a preference item (update edits and saves it). */
    public final Preferences.EnumPrefItem prefItem = new Preferences.EnumPrefItem(this);

    /** Where the saved passwords are kept; saves run one after another on the store's queue. */
    public final Store store = new Store();

    /** The stored passwords and the queue their saves run on, in order, off the main thread. */
    public static final class Store {
        public final Queue queue = new Queue();
        public volatile List passwords = Collections.emptyList();

        public static final class Queue {
            private final java.util.concurrent.ExecutorService executor =
                    java.util.concurrent.Executors.newSingleThreadExecutor();

            public void enqueue(Runnable task) {
                executor.execute(task);
            }
        }
    }
}
