package unnamed;

/** Asks its source once, on first use, and keeps the answer. */
public final class CachedProvider<T> implements Provider4<T> {
    private final Provider4<T> source;
    private boolean resolved;
    private T value;

    public CachedProvider(Provider4<T> source) {
        this.source = source;
    }

    @Override
    public final synchronized T get() {
        if (!resolved) {
            value = source.get();
            resolved = true;
        }
        return value;
    }
}
