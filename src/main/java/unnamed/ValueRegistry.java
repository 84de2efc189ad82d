package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Where every RegisteredValue adds itself when it is made, so that all of them can be found
 * later. instance is read under the class's lock.
 */
public final class ValueRegistry {
    public static ValueRegistry instance = new ValueRegistry();

    public final Store store = new Store();

    /** The registered values, in the order they were made. */
    public static final class Store {
        public final Collection<RegisteredValue<?>> values = Collections.synchronizedList(new ArrayList<RegisteredValue<?>>());
    }

    /** The values registered so far. */
    public static Collection<RegisteredValue<?>> registered() {
        ValueRegistry registry;
        synchronized (ValueRegistry.class) {
            registry = instance;
        }
        synchronized (registry.store.values) {
            return new ArrayList<>(registry.store.values);
        }
    }
}
