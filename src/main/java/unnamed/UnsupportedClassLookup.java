/*
 * An empty adapter registry: hasAdapter is false for every class, and getAdapter always throws
 * IllegalStateException.
 */
package unnamed;

public final class UnsupportedClassLookup implements AdapterRegistry {
    @Override
    public final Adapter2 getAdapter(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean hasAdapter(Class<?> cls) {
        return false;
    }
}
