package unnamed;

/**
 * A size-bounded cache of values, each weighed by its entry's size.
 */
public final class ValueCache {
    public static final class Entry {
        public final Object value;
        public final int size;

        public Entry(Object value, int size) {
            this.value = value;
            this.size = size;
        }
    }

    public final LruSizeCache cache;

    public ValueCache(int maxSize) {
        this.cache = new LruSizeCache(maxSize);
    }

    public void clear() {
        cache.evictAll();
    }
}
