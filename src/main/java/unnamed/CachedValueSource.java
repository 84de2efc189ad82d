package unnamed;

/**
 * A value kept from the last time it was produced; a suspending read (CallbackAdapter5.resolve)
 * gets it as it is, without waiting.
 */
public final class CachedValueSource<T> {
    public T cachedValue;

    public CachedValueSource(T initial) {
        this.cachedValue = initial;
    }

    public final void update(T value) {
        this.cachedValue = value;
    }
}
