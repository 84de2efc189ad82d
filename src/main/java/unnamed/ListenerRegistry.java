package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {

    /**
     * Copy-on-write lets listeners be iterated while others are added or removed.
     */
    public final CopyOnWriteArrayList<RegistryListener> listeners
            = new CopyOnWriteArrayList<>();

    public ListenerRegistry() {
        new HashMap<>();
    }

}
