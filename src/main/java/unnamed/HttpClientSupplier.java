package unnamed;

/** Supplies the HTTP client purchase verification requests go through, made when first needed. */
public interface HttpClientSupplier extends LazySupplier<ClientConfig> {
}
