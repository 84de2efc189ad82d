package unnamed;

import com.opera.api.Callback;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {

    /** Something a registry listener registers itself with. */
    public interface Target {
        void register(RegistryListener listener);
    }

    /**
     * Copy-on-write lets listeners be iterated while others are added or removed.
     */
    public final CopyOnWriteArrayList<RegistryListener> listeners
            = new CopyOnWriteArrayList<>();

    /** Result listeners of pending requests, under the request's key (RequestDispatcher). */
    public final HashMap<String, Callback<Object>> callbacks;

    public ListenerRegistry() {
        this.callbacks = new HashMap<>();
    }

    /** Keeps a request's result listener under its key; a later one for the same key replaces it. */
    public void register(String key, Callback<Object> callback) {
        callbacks.put(key, callback);
    }

}
