package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Entries by key, in the order they were first put; every change publishes all current entries
 * as a list to the store's live value (TaskRunnable4 kind 6).
 */
public class EntryStore {
    public final LinkedHashMap<String, StoreEntry> entries = new LinkedHashMap<>();
    public final ValueLiveData<List<StoreEntry>> values = new ValueLiveData<>();

    public void publish(List<StoreEntry> list) {
        values.postValue(list);
    }
}
