package unnamed;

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

    public ListenerRegistry() {
        new HashMap<>();
    }

}
