package unnamed;

import java.util.HashMap;

/**
 * The start page's item types: for each item class, the factory that makes its views and the
 * binder that fills them.
 */
public final class ItemRegistry {
    /** Objects registered by item class. */
    public static final class Registry {
        public final HashMap<Class<?>, Object> byClass = new HashMap<>();

        public void register(Class<?> itemClass, Object value) {
            byClass.put(itemClass, value);
        }
    }

    public final Registry factories = new Registry();
    public final Registry binders = new Registry();

    public void registerFactory(Class<?> itemClass, Object factory) {
        factories.register(itemClass, factory);
    }
}
