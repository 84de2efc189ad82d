package unnamed;

/**
 * The field registry whose map (ReleasingCache) releases its keys when it is released: each key
 * is a FreezableKey, and releasing it freezes it.
 */
public final class ReleasableRegistry {
    private ReleasableRegistry() {
    }

    /** A key of the registry's map. */
    public interface Key extends FreezableKey {
        default void release() {
            freeze();
        }
    }
}
