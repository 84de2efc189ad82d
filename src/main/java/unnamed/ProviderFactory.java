/*
 * Single-method factory that builds a ProvidedValue from a ProviderRequest.
 */
package unnamed;

public interface ProviderFactory {
    ProvidedValue create(ProviderRequest request);
}
