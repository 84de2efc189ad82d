package unnamed;

import android.content.Context;
import android.util.Pair;

import com.opera.android.messengers.MessengerRegistry;

import java.util.HashMap;
import java.util.IdentityHashMap;

/**
 * The saved navigation states of the messenger sites, shared by every messengers screen (it lives
 * on the registry): states holds each site's snapshot once loaded from the store, and the store
 * keeps the snapshots by site host for the life of the process (a site left with no history saves
 * none, which forgets its earlier one).
 */
public final class ClearDataHelper {
    public final Context context;
    public final TaskExecutor executor;
    public final MessengerRegistry registry;
    public final IdentityHashMap<HistoryKey, NavigationSnapshots.Snapshot> states = new IdentityHashMap<>();
    public final Store store;

    public ClearDataHelper(Context context, TaskExecutor executor, MessengerRegistry registry) {
        this.context = context.getApplicationContext();
        this.executor = executor;
        this.registry = registry;
        this.store = new Store(registry);
    }

    /** The snapshots by site host. */
    public static final class Store {
        public final MessengerRegistry registry;
        public final HashMap<String, NavigationSnapshots.Snapshot> snapshots = new HashMap<>();

        public Store(MessengerRegistry registry) {
            this.registry = registry;
        }

        /** Puts the stored snapshot of each registered messenger into states. */
        public final void load(IdentityHashMap<HistoryKey, NavigationSnapshots.Snapshot> states) {
            for (HistoryKey messenger : registry.getMessengers()) {
                NavigationSnapshots.Snapshot snapshot = snapshots.get(messenger.uri.getHost());
                if (snapshot != null) {
                    states.put(messenger, snapshot);
                }
            }
        }

        /** Keeps the snapshot for the host; a null snapshot removes the host's one. */
        public final void save(Pair<String, NavigationSnapshots.Snapshot> entry) {
            if (entry.second == null) {
                snapshots.remove(entry.first);
            } else {
                snapshots.put(entry.first, entry.second);
            }
        }
    }
}
