package unnamed;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

/** Two collections of listeners that a listener joins together (MultiTaskRunnable2 default kind). */
public final class ListenerPair {
    public final Collection<Listener> first = new CopyOnWriteArraySet<>();
    public final Collection<Listener> second = new CopyOnWriteArraySet<>();
}
