package unnamed;

/** What a ProviderFactory is asked to create a value for. */
public interface ProviderRequest {
}
