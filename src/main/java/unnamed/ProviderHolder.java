package unnamed;

/**
 * Wraps a single ValueProvider that is fixed at construction.
 */
public final class ProviderHolder {
    public final ValueProvider provider;

    public ProviderHolder(final ValueProvider provider) {
        this.provider = provider;
    }
}
