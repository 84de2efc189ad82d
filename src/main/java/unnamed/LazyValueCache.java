package unnamed;

/**
 * A value of type V computed once from an argument of type A and kept. value holds UNSET until
 * the first computation; the reader checks it and computes it under the cache's lock.
 */
public abstract class LazyValueCache<V, A> {
    public static final Object UNSET = new Object();

    public volatile Object value = UNSET;
}
