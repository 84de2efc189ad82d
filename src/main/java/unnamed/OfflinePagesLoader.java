package unnamed;

import com.opera.api.Callback;

import java.util.List;
import java.util.function.Predicate;

/** Loads the saved offline pages. */
public final class OfflinePagesLoader {
    private OfflinePagesLoader() {
    }

    /**
     * One load: the items its filter keeps become offline pages (their offline url built with the
     * storage name) handed to its callback (CallbackDispatcher2 kind 22).
     */
    public static final class LoadTask {
        public final Predicate<BrowsableItem> filter;
        public final String storage;
        public final Callback<List<OfflinePageItem>> callback;

        public LoadTask(Predicate<BrowsableItem> filter, String storage, Callback<List<OfflinePageItem>> callback) {
            this.filter = filter;
            this.storage = storage;
            this.callback = callback;
        }
    }
}
