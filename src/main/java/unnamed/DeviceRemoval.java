package unnamed;

import com.opera.android.messengers.MessengerStore;

/**
 * A pending removal of a messenger from the store's history: when it runs, the pending id and the
 * label are cleared and the key is dropped from the stored history.
 */
public final class DeviceRemoval {
    public final MessengerStore store;
    public final HistoryKey key;
    public String pendingId;
    public String label = "";

    public DeviceRemoval(MessengerStore store, HistoryKey key) {
        this.store = store;
        this.key = key;
    }
}
