package unnamed;

/** What a ProviderFactory creates for a request. */
public interface ProvidedValue {
}
