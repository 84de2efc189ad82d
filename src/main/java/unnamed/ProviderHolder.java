/*
 * Holds one Provider4, fixed at construction.
 */
package unnamed;

public final class ProviderHolder {
    public final Provider4 provider;

    public ProviderHolder(final Provider4 provider) {
        this.provider = provider;
    }
}
