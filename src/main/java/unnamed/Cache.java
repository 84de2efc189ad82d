package unnamed;

import com.opera.api.Callback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * The ad block lists kept on disk: the store holds, per list, the request waiting for the list to
 * be checked (AdBlockListChecker completes them: the files are kept and TRUE reported, or deleted
 * and FALSE reported).
 */
public final class Cache {
    private Cache() {
    }

    /** A request for one list: its files and the callback told whether they are good. */
    public static final class Request {
        public final HashSet<String> files;
        public final Callback<Boolean> callback;

        public Request(HashSet<String> files, Callback<Boolean> callback) {
            this.files = files;
            this.callback = callback;
        }
    }

    /** The pending requests by list; guarded by the map itself. */
    public static final class Store {
        @SuppressWarnings("rawtypes")
        public final Map requests = new HashMap();
    }

    /** The files of a request checked good are kept where they are. */
    public static void acceptFiles(HashSet<String> files) {
    }
}
