package unnamed;

/**
 * A value taken from a provider and kept: value is what the provider gave (taken at construction
 * when load is true).
 */
public final class CachedReference<T> {
    public final Provider4<? extends T> provider;
    public T value;

    public CachedReference(Provider4<? extends T> provider, boolean load) {
        this.provider = provider;
        if (load) {
            this.value = provider.get();
        }
    }
}
