/*
 * Holds an observer list, a dirty flag that starts false and an untyped cache map, with no logic
 * of its own.
 */
package unnamed;

import org.chromium.base.ObserverList;
import java.util.HashMap;

public final class ObserverRegistry {

    public interface Listener {

        void onChanged();
    }

    public boolean dirty = false;
    public final ObserverList<Listener> observers = new ObserverList<>();
    public final HashMap cache = new HashMap<>();
}
